/*
 * Continuation object for HostChecker.raceHosts. It holds the suspended call's label and result,
 * and on resume it calls raceHosts again with itself so that method continues from the saved
 * label.
 */
package com.dralafen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendContinuation extends ContinuationImpl {

    /**
     * Holds a value across suspension points; nothing in this class reads or writes it.
     */
    public Object stateValue;

    public int label;

    public Object result;

    public final HostChecker hostChecker;

    public SuspendContinuation(HostChecker hostChecker, Continuation<? super SuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.hostChecker = hostChecker;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function
        this.label |= 0x80000000;
        return this.hostChecker.raceHosts(null, this);
    }
}
