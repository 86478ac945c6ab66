package com.app.home;

import com.T3.Unit;
import com.g4.Function0;
import com.h4.Lambda;

public final class LoadSourceAction extends Lambda implements Function0 {
    public final VodPlayFragment fragment;

    /**
     * Only opens the setup panel with the "source" key. invoke returns Unit.
     */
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
        return Unit.a;
    }
}
