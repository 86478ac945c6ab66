/*
 * Shared one-argument callback that writes any Throwable it receives to LogUtil.logError and
 * returns Unit.
 */
package com.belviren.tv.startup;

import kotlin.Unit;
import com.dralafen.LogUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LogOnlineError extends Lambda implements Function1 {
    public static final LogOnlineError INSTANCE = new LogOnlineError();

    public LogOnlineError() {
        super(1);
    }

    /**
     * The untyped entry casts its argument to Throwable, so any other type fails with
     * ClassCastException before anything is logged.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object th) {
        invoke((Throwable) th);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Throwable it) {
        LogUtil.logError("player logOnline catch= " + it, null, null, 6);
    }
}
