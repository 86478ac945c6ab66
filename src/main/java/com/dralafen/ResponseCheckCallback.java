/*
 * Bridges an OkHttp asynchronous call to a suspended coroutine, resuming it with a Boolean that
 * says whether the request got a usable response.
 */
package com.dralafen;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class ResponseCheckCallback implements okhttp3.Callback {

    @NotNull
    public final Continuation<Boolean> continuation;

    public ResponseCheckCallback(Continuation<? super Boolean> completion) {
        this.continuation = (Continuation<Boolean>) completion;
    }

    @Override
    public void onFailure(@NotNull okhttp3.Call call, @NotNull IOException exception) {
        // Network errors and cancellations resume with false rather than with an exception, so
        // this callback never makes the waiting coroutine throw.
        this.continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public void onResponse(@NotNull okhttp3.Call call, @NotNull okhttp3.Response response) {
        // Resumes with true only for a successful response carrying status 200
        this.continuation.resumeWith(Boolean.valueOf(response.isSuccessful() && response.code() == 200));
        // Closing the response after resuming releases it; the body is never read.
        response.close();
    }
}
