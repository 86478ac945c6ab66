/*
 * Wraps a Retrofit Call into a ResultCall, together with a coroutine scope and a callback that
 * turns each Response into either a call to onResult with the body or a thrown exception.
 * callWithDefaultScope picks the scope from a bit mask and then defers to callWithResult.
 */
package com.api;

import kotlin.KotlinNullPointerException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

public final class CallExtensionsKt {
    /**
     * When bit 0 of i is set, the passed scope is ignored and GlobalScope.INSTANCE is used instead.
     */
    public static ResultCall callWithDefaultScope(Call call, CoroutineScope coroutineScope, Function1 function1, int i) {
        // For example i = 1 or 3 selects GlobalScope, while i = 0 or 2 keeps the passed scope, and
        // a null one then fails the check in callWithResult.
        if ((i & 1) != 0) {
            coroutineScope = GlobalScope.INSTANCE;
        }
        return callWithResult(call, coroutineScope, function1);
    }

    @NotNull
    public static final <T> ResultCall<T> callWithResult(@NotNull Call<T> call, @NotNull CoroutineScope scope, @NotNull Function1<? super T, Unit> onResult) {
        // Each null argument throws here, before the callback or the ResultCall is built.
        Intrinsics.checkNotNullParameter(call, "<this>");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Hands the body to onResult only when it2.isSuccessful() holds and the body is non-null. Every other
        // case throws, and onResult is not called.
        final class ResultCallback extends Lambda implements Function1 {
            /**
             * The caller's callback, cast to take T; only the typed invoke below calls it.
             */
            public final Function1<T, Unit> onResult;

            @Override
            public Object invoke(Object response) {
                // Entry point for untyped Function1 callers: casts the argument to Response and
                // returns Unit once the typed invoke finishes without throwing.
                invoke((Response<T>) response);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull Response<T> it2) {
                Intrinsics.checkNotNullParameter(it2, "it");
                if (it2.isSuccessful()) {
                    Function1<T, Unit> onResult = this.onResult;
                    T body = it2.body();
                    if (body != null) {
                        onResult.invoke(body);
                        return;
                    } else {
                        throw new KotlinNullPointerException("response body was null");
                    }
                } else {
                    // The thrown HttpException carries the whole response.
                    throw new HttpException(it2);
                }
            }

            public ResultCallback(Function1<? super T, Unit> functionX) {
                // Arity 1 tells Lambda that this function takes one argument.
                super(1);
                this.onResult = (Function1<T, Unit>) functionX;
            }
        }

        return new ResultCall<>(call, scope, new ResultCallback(onResult));
    }
}
