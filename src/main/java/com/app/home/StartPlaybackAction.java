package com.app.home;

import com.C5.BuildersKt;
import com.T3.Unit;
import com.g4.Function0;
import com.h4.Lambda;

public final class StartPlaybackAction extends Lambda implements Function0 {
    public final VodPlayFragment fragment;

    /**
     * Hides the tip and loading overlays first. It then launches LoadOrRefreshJob asynchronously,
     * so runAction returns before the load finishes.
     */
    public final void runAction() {
        this.fragment.hideTipAndLoading();
        VodDetailViewModel playViewModel = this.fragment.getPlayViewModel();
        playViewModel.getClass();
        BuildersKt.b(com.q0.A.a(playViewModel), null, null, new LoadOrRefreshJob(playViewModel, null), 3, null);
    }

    public StartPlaybackAction(VodPlayFragment vodPlayFragment) {
        super(0);
        this.fragment = vodPlayFragment;
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.a;
    }
}
