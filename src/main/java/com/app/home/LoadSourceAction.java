/*
 * Zero-argument Kotlin function that calls VodPlayFragment.showSetupPanel with the key "source";
 * invoke runs it and returns Unit so it can serve as a callback.
 */
package com.app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadSourceAction extends Lambda implements Function0 {
    public final VodPlayFragment fragment;

    public final void runAction() {
        this.fragment.showSetupPanel("source");
    }

    public LoadSourceAction(VodPlayFragment vodPlayFragment) {
        super(0);
        this.fragment = vodPlayFragment;
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }
}
