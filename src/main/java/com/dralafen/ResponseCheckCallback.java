package com.dralafen;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Turns the HTTP callback into a suspended Boolean.
 */
public final class ResponseCheckCallback implements com.T5.f {

    @NotNull
    public final Continuation<Boolean> continuation;

    public ResponseCheckCallback(Continuation<? super Boolean> completion) {
        this.continuation = (Continuation<Boolean>) completion;
    }

    @Override
    public void a(@NotNull com.T5.e call, @NotNull IOException exception) {
        // An IOException becomes false instead of an exception in the caller.
        this.continuation.resumeWith(com.T3.p.constructor_impl(Boolean.FALSE));
    }

    @Override
    public void b(@NotNull com.T5.e call, @NotNull com.T5.E response) {
        // Resumes with true only for a successful response carrying status 200
        this.continuation.resumeWith(com.T3.p.constructor_impl(Boolean.valueOf(response.b() && response.c == 200)));
        // Closed after the status is read; the body is never consumed.
        response.close();
    }
}
