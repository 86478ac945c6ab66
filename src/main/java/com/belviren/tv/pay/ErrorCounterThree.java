/*
 * Singleton error callback. Every Throwable it receives increments
 * CacheInterceptor.logicFailCount, a static counter that the result callbacks clear to 0 on a
 * response. Nothing else is done with the error.
 */
package com.belviren.tv.pay;

import com.app.network.CacheInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ErrorCounterThree extends Lambda implements Function1 {
    public static final ErrorCounterThree INSTANCE = new ErrorCounterThree();

    public ErrorCounterThree() {
        super(1);
    }

    public final void invoke(@NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        CacheInterceptor.logicFailCount++;
    }

    @Override
    public Object invoke(Object obj) {
        // Bridge for the untyped Function1 call; an argument that is not a Throwable fails this
        // cast.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
