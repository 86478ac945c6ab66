package com.daldalin;

import com.T3.w;
import com.g4.p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Function reference to TaskScheduler.execute; execute() builds one per ready dependent, so each
 * dependent in turn schedules its own dependents.
 */
public final class ExecuteTaskRef extends com.h4.a implements p<Task, com.Y3.d<? super w>, Object> {
    @Override
    @Nullable
    public final Object invoke(@NotNull Task task, @NotNull com.Y3.d<? super w> continuation) {
        ((TaskScheduler) this.receiver).execute(task);
        return w.a;
    }

    public ExecuteTaskRef(Object obj) {
        super(2, obj, TaskScheduler.class, "execute", "execute(Lcom/c/lib/dag/Task;)V", 4);
    }
}
