/*
 * Counts failures as a one-argument Kotlin function. It takes a Throwable, increments the static
 * CacheInterceptor.logicFailCount and returns Unit.
 */
package com.belviren.tv.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.app.network.CacheInterceptor;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ErrorCounter extends Lambda implements Function1 {
    /**
     * One shared instance is enough because the class keeps no state of its own.
     */
    public static final ErrorCounter INSTANCE = new ErrorCounter();

    public ErrorCounter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Throwable th) {
        CacheInterceptor.logicFailCount++;
    }
}
