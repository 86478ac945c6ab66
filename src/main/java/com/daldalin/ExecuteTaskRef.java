/*
 * Wraps TaskScheduler.execute as a two-argument function for Flow.onEach. The first argument is
 * cast to a task and run, the continuation is ignored, and Unit comes back as soon as the call
 * returns.
 */
package com.daldalin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExecuteTaskRef extends kotlin.jvm.internal.AdaptedFunctionReference implements Function2 {
    @Override
    @Nullable
    public final Object invoke(@NotNull Object task, @NotNull Object continuation) {
        ((TaskScheduler) this.receiver).execute(task);
        return Unit.INSTANCE;
    }

    public ExecuteTaskRef(Object obj) {
        super(2, obj, TaskScheduler.class, "execute", "execute(Lcom/c/lib/dag/Task;)V", 4);
    }
}
