/*
 * Tab value-change callback, shared through INSTANCE, that only logs the new value and changes no
 * state.
 */
package com.brirotia.player.listener;

import com.dralafen.LogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * changeVal 回调，仅记录日志
 */
public final class NoOpTabListener extends Lambda implements Function1 {
    public static final NoOpTabListener INSTANCE = new NoOpTabListener();

    public NoOpTabListener() { super(1); }

    @Override
    public Object invoke(Object arg) {
        // Casts the argument to String; a non-String throws ClassCastException, and null fails the
        // not-null check below.
        invoke((String) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        LogUtil.logError("changeVal " + it, null, null, 6);
    }
}
