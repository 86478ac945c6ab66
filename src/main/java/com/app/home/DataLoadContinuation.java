/*
 * Holds the saved state of VodDetailViewModel.loadData while it is suspended. label, L$0 and
 * result carry the step reached, a saved value and the resumed result, and each resume hands this
 * object straight back to loadData.
 */
package com.app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataLoadContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final VodDetailViewModel viewModel;

    public DataLoadContinuation(VodDetailViewModel vodDetailViewModel, Continuation<? super DataLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = vodDetailViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume of an existing run rather than
        // a fresh start.
        this.label |= Integer.MIN_VALUE;
        return VodDetailViewModel.loadData(this.viewModel, this);
    }
}
