/*
 * Error callback that only increments the shared static counter CacheInterceptor.logicFailCount.
 * The throwable is neither logged nor rethrown, and the single INSTANCE serves as the Function1
 * passed to request error hooks.
 */
package com.app.home;

import com.app.network.CacheInterceptor;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class IgnoreErrorHandler extends Lambda implements Function1 {
    public final void invoke(@NotNull Throwable th) {
        CacheInterceptor.logicFailCount++;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }
}
