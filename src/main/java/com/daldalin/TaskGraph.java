package com.daldalin;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The startup tasks that a TaskScheduler runs; start() sorts the list by priority in place.
 */
public final class TaskGraph {
    @NotNull
    public final List<Task> tasks = new ArrayList<>();
}
