package com.app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartPlaybackAction extends Lambda<Unit> implements Function0<Unit> {
    public final VodPlayFragment fragment;

    /**
     * Shows the loading overlay and hides the data error first. It then launches LoadOrRefreshJob
     * asynchronously, so runAction returns before the load finishes.
     */
    public final void runAction() {
        this.fragment.hideTipAndLoading();
        VodDetailViewModel playViewModel = this.fragment.getPlayViewModel();
        playViewModel.getClass();
        LoadOrRefreshJobKt.launchLoadOrRefresh(playViewModel);
    }

    public StartPlaybackAction(VodPlayFragment vodPlayFragment) {
        super(0);
        this.fragment = vodPlayFragment;
    }

    @Override
    public Unit invoke() {
        runAction();
        return Unit.INSTANCE;
    }
}
