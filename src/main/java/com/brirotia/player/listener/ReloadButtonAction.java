/*
 * Click callback that takes a View, checks that it is non-null and then runs the reload function
 * given at construction; the View is otherwise unused.
 */
package com.brirotia.player.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadButtonAction extends Lambda implements Function1 {
    public final Function0<Unit> reloadListener;

    @Override
    public Object invoke(Object o1) {
        View it = (View) o1;
        Intrinsics.checkNotNullParameter(it, "it");
        // Any exception thrown by reloadListener passes straight through to the caller of invoke.
        reloadListener.invoke();
        return Unit.INSTANCE;
    }

    public ReloadButtonAction(Function0<Unit> reloadListener) {
        super(1);
        this.reloadListener = reloadListener;
    }
}
