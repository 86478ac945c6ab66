package com.app.home;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartPlaybackAction extends Lambda implements Function0<Unit> {
    public final VodPlayFragment fragment;

    /**
     * Shows the loading overlay and hides the data error first. It then launches LoadOrRefreshJob
     * asynchronously, so runAction returns before the load finishes.
     */
    public final void runAction() {
        this.fragment.showLoadingHideError();
        VodDetailViewModel playViewModel = this.fragment.getViewModel();
        playViewModel.getClass();
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(playViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadOrRefreshJob(playViewModel, null));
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
