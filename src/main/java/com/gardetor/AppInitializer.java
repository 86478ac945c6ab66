/*
 * Runs the startup components named in a metadata Bundle. discoverComponents picks out keys whose
 * value equals the androidx_startup string and whose class implements Initializer.
 * initializeComponent then builds each one depth-first, after its dependencies. Results are cached
 * per class in initialized, so a component shared by several others is created once, and the set
 * passed down the recursion tracks the current dependency chain to catch cycles.
 */
package com.gardetor;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tormedex.tvd1.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    /**
     * volatile makes the instance written under LOCK visible to the unlocked first check in
     * getInstance.
     */
    public static volatile AppInitializer instance;
    @NonNull
    public final Context context;
    @NonNull
    public final Set<Class<? extends Initializer<?>>> discovered;
    @NonNull
    public final Map<Class<?>, Object> initialized;

    public AppInitializer(@NonNull Context context) {
        // Storing the application context keeps the singleton from holding on to an Activity
        // passed in by a caller.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // The unlocked read is the fast path; the second check under LOCK stops two threads from
        // both constructing. Later calls ignore their context argument.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Initializes every component whose metadata value matches the startup marker.
    public void discoverComponents(@Nullable Bundle bundle) {
        String string = this.context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                // Keys are class names. A value that isn't the marker String is skipped, and a
                // class that doesn't implement Initializer is ignored.
                for (String key : bundle.keySet()) {
                    if (string.equals(bundle.getString(key, null))) {
                        Class component = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(component)) {
                            this.discovered.add(component);
                        }
                    }
                }
                // discovered keeps entries from earlier calls, but the initialized cache stops
                // those components from being created again.
                for (Class<? extends Initializer<?>> discoveredComponent : this.discovered) {
                    initializeComponent(discoveredComponent, initializing);
                }
            } catch (ClassNotFoundException e) {
                // A matching key that names no loadable class aborts discovery with
                // StartupException.
                throw new StartupException(e);
            }
        }
    }

    // Creates a component after its dependencies, caching the result and rejecting dependency cycles.
    @NonNull
    public final <T> T initializeComponent(@NonNull Class<? extends Initializer<?>> cls, @NonNull Set<Class<?>> set) {
        T t;
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // set holds the classes still being built on the current chain. Example: A depends on
            // B and B depends on A; A and B are added, then the call for A finds it in set and
            // throws, and that error reaches the caller wrapped in StartupException by B's and
            // then A's catch block.
            if (set.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
            }
            if (this.initialized.containsKey(cls)) {
                t = (T) this.initialized.get(cls);
            } else {
                set.add(cls);
                try {
                    // Needs a no-argument constructor; any reflection or create failure below is
                    // wrapped as StartupException.
                    Initializer<?> component = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List<Class<? extends Initializer<?>>> dependencies = component.getDependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            if (!this.initialized.containsKey(dependency)) {
                                // Dependencies are built before create runs, but their results are
                                // not passed in; create only receives the application context.
                                initializeComponent(dependency, set);
                            }
                        }
                    }
                    t = (T) component.create(this.context);
                    // The class leaves the chain only on success, and its result is then cached
                    // for any later request.
                    set.remove(cls);
                    this.initialized.put(cls, t);
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            }
            return t;
        } finally {
            Trace.endSection();
        }
    }
}
