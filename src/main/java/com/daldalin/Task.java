/*
 * Describes one node of a dependency graph of work: a named block, a flag that picks the
 * background or the main dispatcher, a sort priority, and the names it must wait for.
 * TaskScheduler fills dependents during start() and reads them after each run to find tasks that
 * became ready.
 */
package com.daldalin;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class Task {

    @NotNull
    public final String name;

    /** Whether the task runs off the main thread. */
    public final boolean async;

    /**
     * start() sorts tasks in ascending order by this value, so among tasks with no dependencies,
     * priority 1 is launched before priority 5.
     */
    public final int priority;

    /**
     * Names of tasks that must finish first. start() looks each one up among the trigger tasks and
     * then among the graph tasks, and throws on a name it can't find.
     */
    @NotNull
    public final Set<String> depends;

    @NotNull
    public final kotlin.jvm.functions.Function0<Unit> block;

    /** Tasks that depend on this one. */
    @NotNull
    public final Set<Task> dependents = new LinkedHashSet();

    public Task(@NotNull String name, boolean async, int priority, @NotNull Set<String> depends, @NotNull kotlin.jvm.functions.Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(depends, "depends");
        Intrinsics.checkNotNullParameter(block, "block");
        this.name = name;
        this.async = async;
        this.priority = priority;
        this.depends = depends;
        this.block = block;
    }
}
