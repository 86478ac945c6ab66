package com.daldalin;

import android.os.Looper;

import com.C5.D;
import com.C5.Y;
import com.C5.j0;
import com.F5.h;
import com.H5.r;
import com.T3.w;
import com.V3.E;
import com.V3.n;
import com.V3.o;
import com.V3.p;
import com.V3.s;
import com.h4.m;
import com.util.StringBuilderFactory;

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

    @NotNull
    public final Map<String, Task> triggerTasks;

    /**
     * When bit 2 of i is set, the passed set is discarded and com.V3.w.INSTANCE is used instead.
     */
    public TaskScheduler(TaskGraph graph, Set set, int i) {
        if ((i & 2) != 0) {
            set = com.V3.w.INSTANCE;
        }
        m.f(set, "triggers");
        this.graph = graph;
        this.finishedTasks = new LinkedHashSet();
        ArrayList arrayList = new ArrayList(o.i(set, 10));
        for (Object obj : set) {
            String str = (String) obj;
            // Trigger tasks are synchronous no-ops with no dependencies that start() never runs;
            // their dependents wait until execute() is called with the trigger task.
            Task task = new Task(str, false, 0, com.V3.w.INSTANCE, EmptyAction.INSTANCE);
            com.T3.o pair = new com.T3.o(str, task);
            arrayList.add(pair);
        }
        this.triggerTasks = E.h(arrayList);
    }

    /**
     * Throws when a dependency name is already in list. The walk continues only through names
     * found in map, so trigger and unknown names end it.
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
                checkCycle(s.K(list, next), task.depends, map);
            }
        }
    }

    /** Runs the task, then schedules the dependents whose dependencies have all finished. */
    public final void execute(Task task) {
        System.currentTimeMillis();
        try {
            // Only Exception is caught, so a failing block is logged and still counts as finished,
            // and its dependents still run.
            task.block.invoke();
        } catch (Exception e) {
            Logger.log(StringBuilderFactory.create("===> ").append(task.name).append(" ERROR : ").append(e).toString());
            e.printStackTrace();
        }
        System.currentTimeMillis();
        // Task names need at least two characters; a shorter name throws here, before the task is
        // recorded as finished.
        String str = task.name.substring(0, 2);
        m.e(str, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Logger.log(str);
        // Recording the name and checking dependents under one lock means only the last parent to
        // finish sees all of a child's depends. Without it, two parents finishing together could
        // both launch the child.
        synchronized (this.finishedTasks) {
            this.finishedTasks.add(task.name);
            ArrayList<Task> arrayList = new ArrayList<>();
            for (Task child : task.dependents) {
                if (this.finishedTasks.containsAll(child.depends)) {
                    arrayList.add(child);
                }
            }
            for (Task ready : arrayList) {
                // Each ready dependent is launched from inside the lock on the dispatcher its
                // async flag picks.
                D dispatcher = ready.async ? Y.a : r.a;
                h flow = new h(com.F5.c.a(new com.F5.e(ready), dispatcher), new ExecuteTaskRef(this));
                com.F5.c.b(flow, j0.a);
            }
        }
    }

    public final void start() {
        try {
            List<Task> list = this.graph.tasks;
            if (list.size() > 1) {
                p.j(list, new PriorityComparator());
            }
            Iterable iterable = this.graph.tasks;
            ArrayList arrayList = new ArrayList(o.i(iterable, 10));
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                String str = ((Task) next).name;
                arrayList.add(new com.T3.o(str, next));
            }
            Map map = E.h(arrayList);
            LinkedHashSet mainThreadTasks = new LinkedHashSet();
            LinkedHashSet asyncTasks = new LinkedHashSet();
            for (Task task : this.graph.tasks) {
                // Only tasks without dependencies are launched here; the others are reached only
                // through a dependency's dependents set.
                if (!task.depends.isEmpty()) {
                    checkCycle(n.b(task.name), task.depends, map);
                    for (String depend : task.depends) {
                        // Triggers are looked up before graph tasks, so a trigger shadows a graph
                        // task with the same name.
                        Task dependency = this.triggerTasks.get(depend);
                        if (dependency == null) {
                            Task found = (Task) map.get(depend);
                            if (found != null) {
                                dependency = found;
                            } else {
                                // Nothing has been launched yet when this throws, but tasks
                                // handled earlier in the loop stay linked.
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
            h asyncFlow = new h(new com.F5.d(asyncTasks), new AsyncTaskAdapter(this));
            j0 scope = j0.a;
            com.F5.c.b(asyncFlow, scope);
            // On the main thread, main-thread roots run synchronously before start() returns;
            // otherwise they go through a flow on r.a.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Iterator it2 = mainThreadTasks.iterator();
                while (it2.hasNext()) {
                    execute((Task) it2.next());
                }
                return;
            }
            com.F5.c.b(new h(com.F5.c.a(new com.F5.d(mainThreadTasks), r.a), new BackgroundTaskAdapter(this)), scope);
        } catch (Throwable thrown) {
            // Throwables from checkCycle or the dependency lookup propagate unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The return type only
        // lets callers write "throw".
        throw (T) thrown;
    }

    /**
     * Both arguments must be Tasks; anything else fails the cast.
     */
    public static final class PriorityComparator<T> implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            return com.X3.a.a(Integer.valueOf(((Task) first).priority), Integer.valueOf(((Task) second).priority));
        }
    }

    /**
     * Runs each root async task through execute().
     */
    public static final class AsyncTaskAdapter extends com.h4.a implements com.g4.p<Task, com.Y3.d<? super w>, Object> {
        @Override
        @Nullable
        public final Object invoke(@NotNull Task task, @NotNull com.Y3.d<? super w> continuation) {
            ((TaskScheduler) this.receiver).execute(task);
            return w.a;
        }

        public AsyncTaskAdapter(Object obj) {
            super(2, obj, TaskScheduler.class, "execute", "execute(Lcom/c/lib/dag/Task;)V", 4);
        }
    }

    /**
     * Runs the main-thread roots through execute() when start() is called off the main thread.
     */
    public static final class BackgroundTaskAdapter extends com.h4.a implements com.g4.p<Task, com.Y3.d<? super w>, Object> {
        @Override
        @Nullable
        public final Object invoke(@NotNull Task task, @NotNull com.Y3.d<? super w> continuation) {
            ((TaskScheduler) this.receiver).execute(task);
            return w.a;
        }

        public BackgroundTaskAdapter(Object obj) {
            super(2, obj, TaskScheduler.class, "execute", "execute(Lcom/c/lib/dag/Task;)V", 4);
        }
    }
}
