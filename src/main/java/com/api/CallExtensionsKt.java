package com.api;

import com.C5.I;
import com.C5.j0;
import com.T3.i;
import com.T3.w;
import com.g4.l;
import com.h4.m;
import com.h4.o;
import com.h6.b;
import com.h6.j;
import com.h6.x;

import org.jetbrains.annotations.NotNull;

public final class CallExtensionsKt {
    /**
     * When bit 0 of i is set, the passed scope is ignored and j0.a is used instead.
     */
    public static ResultCall callWithDefaultScope(b call, I coroutineScope, l function1, int i) {
        if ((i & 1) != 0) {
            coroutineScope = j0.a;
        }
        return callWithResult(call, coroutineScope, function1);
    }

    @NotNull
    public static final <T> ResultCall<T> callWithResult(@NotNull b<T> call, @NotNull I scope, @NotNull l<? super T, w> onResult) {
        m.f(call, "<this>");
        m.f(scope, "scope");
        m.f(onResult, "onResult");
        // Hands the body to onResult only when it2.b() holds and the body is non-null. Every other
        // case throws, and onResult is not called.
        final class ResultCallback extends o implements l {
            public final l<T, w> onResult;

            @Override
            public Object invoke(Object response) {
                invoke((x<T>) response);
                return w.a;
            }

            public final void invoke(@NotNull x<T> it2) {
                m.f(it2, "it");
                if (it2.b()) {
                    l<T, w> onResult = this.onResult;
                    T body = it2.b;
                    if (body != null) {
                        onResult.invoke(body);
                        return;
                    } else {
                        // A null body is raised as an error, never passed to onResult as null.
                        throw new i("response body was null");
                    }
                } else {
                    // The thrown j carries the whole response.
                    throw new j(it2);
                }
            }

            public ResultCallback(l<? super T, w> functionX) {
                super(1);
                this.onResult = (l<T, w>) functionX;
            }
        }

        return new ResultCall<>(call, scope, new ResultCallback(onResult));
    }
}
