/*
 * Runs a graph of tasks in dependency order. start() sorts the tasks by priority, checks every
 * dependency chain for cycles, and adds each task to the dependents of each task it names. It then
 * launches only the tasks that have no dependencies. Each execute() call runs one block and
 * records its name in finishedTasks under that set's lock. It then launches every dependent whose
 * whole depends set has finished, so the graph drains itself without a central loop.
 */
package com.daldalin;

import android.os.Looper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskScheduler {

    @NotNull
    public final TaskGraph graph;

    /** Names of the tasks that have already run. */
    @NotNull
    public final Set<String> finishedTasks;

    /**
     * Placeholder tasks with empty bodies, keyed by name. Graph tasks may depend on them, but
     * start() never launches them, so their dependents run only after one of them is handed to
     * execute().
     */
    @NotNull
    public final Map<String, Task> triggerTasks;

    /**
     * When bit 2 of i is set, the passed set is discarded and an empty set is used instead.
     */
    public TaskScheduler(TaskGraph graph, Set set, int i) {
        if ((i & 2) != 0) {
            set = kotlin.collections.SetsKt.emptySet();
        }
        Intrinsics.checkNotNullParameter(set, "triggers");
        this.graph = graph;
        this.finishedTasks = new LinkedHashSet();
        ArrayList arrayList = new ArrayList(set.size());
        for (Object obj : set) {
            String str = (String) obj;
            Task task = new Task(str, false, 0, kotlin.collections.SetsKt.emptySet(), EmptyAction.INSTANCE);
            kotlin.Pair pair = new kotlin.Pair(str, task);
            arrayList.add(pair);
        }
        this.triggerTasks = MapsKt.toMap(arrayList);
    }

    /**
     * Depth-first walk: list is the path from the starting task, and set holds the next names to
     * visit. Reaching a name already on the path throws; for example, path [A, B] reaching A gives
     * "Recycle dependence: [A, B] => A". A name not in map, such as a trigger, ends its branch
     * here. Unknown names are left for start() to report.
     */
    public final void checkCycle(List<String> list, Set<String> set, Map<String, Task> map) throws Throwable {
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (list.contains(next)) {
                throw new Throwable("Recycle dependence: " + list + " => " + next);
            }
            Task task = map.get(next);
            if (task != null) {
                checkCycle(CollectionsKt.plus(list, next), task.depends, map);
            }
        }
    }

    /** The form the suspend-function references call, with the task passed untyped. */
    public final void execute(Object task) {
        execute((Task) task);
    }

    /** Runs the task, then schedules the dependents whose dependencies have all finished. */
    public final void execute(Task task) {
        System.currentTimeMillis();
        // Exceptions from the block are logged and swallowed, so the task still counts as finished
        // and its dependents still get their chance to run.
        try {
            task.block.invoke();
        } catch (Exception e) {
            Logger.log(new StringBuilder("===> ").append(task.name).append(" ERROR : ").append(e).toString());
            e.printStackTrace();
        }
        System.currentTimeMillis();
        // Logs only the first two characters of the name. A shorter name throws here, after the
        // block has run but before the task is recorded as finished.
        String str = task.name.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Logger.log(str);
        // The lock makes the add and the readiness check one step. If C depends on A and B, and
        // they finish on two threads, only the second thread to enter sees both names, so C is
        // launched once.
        synchronized (this.finishedTasks) {
            this.finishedTasks.add(task.name);
            ArrayList<Task> arrayList = new ArrayList<>();
            for (Task child : task.dependents) {
                if (this.finishedTasks.containsAll(child.depends)) {
                    arrayList.add(child);
                }
            }
            for (Task ready : arrayList) {
                CoroutineDispatcher dispatcher = ready.async ? Dispatchers.getDefault() : Dispatchers.getMain();
                // Each ready task becomes its own one-element flow launched in GlobalScope, so
                // execute() returns without waiting for its dependents to run.
                Flow flow = FlowKt.onEach(FlowKt.flowOn(FlowKt.flowOf(ready), dispatcher), new ExecuteTaskRef(this));
                FlowKt.launchIn(flow, GlobalScope.INSTANCE);
            }
        }
    }

    public final void start() {
        try {
            // Sorting changes the graph's own list in place.
            List<Task> list = this.graph.tasks;
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new PriorityComparator());
            }
            Iterable iterable = this.graph.tasks;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                String str = ((Task) next).name;
                arrayList.add(new kotlin.Pair(str, next));
            }
            // Lookup from name to task. If two tasks share a name, the later one in sorted order
            // wins.
            Map map = MapsKt.toMap(arrayList);
            LinkedHashSet mainThreadTasks = new LinkedHashSet();
            LinkedHashSet asyncTasks = new LinkedHashSet();
            for (Task task : this.graph.tasks) {
                // Tasks with dependencies are not launched here. The execute() call of their last
                // dependency to finish launches them.
                if (!task.depends.isEmpty()) {
                    checkCycle(CollectionsKt.listOf(task.name), task.depends, map);
                    for (String depend : task.depends) {
                        // Triggers are checked first, so a trigger hides a graph task of the same
                        // name.
                        Task dependency = this.triggerTasks.get(depend);
                        if (dependency == null) {
                            Task found = (Task) map.get(depend);
                            if (found != null) {
                                dependency = found;
                            } else {
                                // Thrown before any task is launched, but the dependents links
                                // already added in this loop stay in place.
                                throw new Throwable("Cannot find dependence " + depend + " ");
                            }
                        }
                        dependency.dependents.add(task);
                    }
                } else if (task.async) {
                    asyncTasks.add(task);
                } else {
                    mainThreadTasks.add(task);
                }
            }
            Flow asyncFlow = FlowKt.onEach(FlowKt.asFlow(asyncTasks), new AsyncTaskAdapter(this));
            GlobalScope scope = GlobalScope.INSTANCE;
            FlowKt.launchIn(asyncFlow, scope);
            // On the main thread, main-thread roots run synchronously before start() returns;
            // otherwise they go through a flow on the main dispatcher.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Iterator it2 = mainThreadTasks.iterator();
                while (it2.hasNext()) {
                    execute((Task) it2.next());
                }
                return;
            }
            FlowKt.launchIn(FlowKt.onEach(FlowKt.flowOn(FlowKt.asFlow(mainThreadTasks), Dispatchers.getMain()), new BackgroundTaskAdapter(this)), scope);
        } catch (Throwable thrown) {
            // Rethrows the cycle or missing-dependency Throwable unchanged, even though start()
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the throwable is thrown as it is and the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * Orders tasks by ascending priority; for example, priorities 5, 1, 3 sort to 1, 3, 5.
     * Kotlin's sortWith is stable, so tasks with equal priority keep their order in the graph.
     */
    public static final class PriorityComparator<T> implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(((Task) first).priority), Integer.valueOf(((Task) second).priority));
        }
    }

    /**
     * The same adapter as ExecuteTaskRef, used by start() for the async tasks that have no
     * dependencies; the continuation argument is ignored.
     */
    public static final class AsyncTaskAdapter extends kotlin.jvm.internal.AdaptedFunctionReference implements kotlin.jvm.functions.Function2 {
        @Override
        @Nullable
        public final Object invoke(@NotNull Object task, @NotNull Object continuation) {
            ((TaskScheduler) this.receiver).execute(task);
            return Unit.INSTANCE;
        }

        public AsyncTaskAdapter(Object obj) {
            super(2, obj, TaskScheduler.class, "execute", "execute(Lcom/c/lib/dag/Task;)V", 4);
        }
    }

    /**
     * The same adapter again, used by start() for main-thread tasks without dependencies when
     * start() is called off the main thread.
     */
    public static final class BackgroundTaskAdapter extends kotlin.jvm.internal.AdaptedFunctionReference implements kotlin.jvm.functions.Function2 {
        @Override
        @Nullable
        public final Object invoke(@NotNull Object task, @NotNull Object continuation) {
            ((TaskScheduler) this.receiver).execute(task);
            return Unit.INSTANCE;
        }

        public BackgroundTaskAdapter(Object obj) {
            super(2, obj, TaskScheduler.class, "execute", "execute(Lcom/c/lib/dag/Task;)V", 4);
        }
    }
}
