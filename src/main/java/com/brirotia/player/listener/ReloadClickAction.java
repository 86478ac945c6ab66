/*
 * Adapts a zero-argument reload function to a one-argument View callback. The View must be
 * non-null but is otherwise ignored, and each invocation runs reloadListener once.
 */
package com.brirotia.player.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadClickAction extends Lambda implements Function1 {
    public final Function0<Unit> reloadListener;

    @Override
    public Object invoke(Object o1) {
        View it = (View) o1;
        // A null View throws NullPointerException here, so reloadListener is not run.
        Intrinsics.checkNotNullParameter(it, "it");
        reloadListener.invoke();
        return Unit.INSTANCE;
    }

    public ReloadClickAction(Function0<Unit> reloadListener) {
        super(1);
        this.reloadListener = reloadListener;
    }
}
