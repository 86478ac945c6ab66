/*
 * Shared one-argument callback that writes any Throwable it receives, prefixed player catch=, to
 * LogUtil.logError and returns Unit.
 */
package com.belviren.tv.startup;

import kotlin.Unit;
import com.dralafen.LogUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PlayerLoadError extends Lambda implements Function1 {
    public static final PlayerLoadError INSTANCE = new PlayerLoadError();

    public PlayerLoadError() {
        super(1);
    }

    /**
     * Casting to Throwable here means a non-Throwable argument throws ClassCastException and is
     * never logged.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object th) {
        invoke((Throwable) th);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Throwable it) {
        LogUtil.logError("player catch= " + it, null, null, 6);
    }
}
