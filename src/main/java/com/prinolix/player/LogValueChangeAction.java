/*
 * Stateless one-argument Kotlin function, shared through INSTANCE, that logs each received string
 * through LogUtil.logError with the prefix "changeVal ".
 */
package com.prinolix.player;

import org.jetbrains.annotations.NotNull;

import com.dralafen.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LogValueChangeAction extends Lambda implements Function1 {
    public static final LogValueChangeAction INSTANCE = new LogValueChangeAction();
    public LogValueChangeAction() {
        super(1);
    }

    public final void invoke(@NotNull String it) {
        // Throws before logging if the string is null.
        Intrinsics.checkNotNullParameter(it, "it");
        LogUtil.logError("changeVal ".concat(it), null, null, 6);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((String)value);
        return Unit.INSTANCE;
    }
}
