/*
 * Chooses a Presenter for an object. It first looks for an exact match on the runtime class in
 * presentersByClass, then falls back to presentersByHierarchy. If neither gives a result, it
 * throws NullPointerException. addPresenter fills only presentersByClass and the presenters list;
 * this class puts nothing into presentersByHierarchy.
 */
package com.home.presenter;

import java.util.ArrayList;

import androidx.leanback.widget.Presenter;

import org.jetbrains.annotations.NotNull;

public class PresenterHierarchySelector extends androidx.leanback.widget.PresenterSelector {

    @NotNull
    public final ArrayList<Presenter> presenters = new ArrayList<>();
    @NotNull
    public final androidx.collection.ArrayMap<Class<?>, Presenter> presentersByClass = new androidx.collection.ArrayMap<>();
    @NotNull
    public final androidx.collection.ArrayMap<Class<?>, androidx.collection.ArrayMap<Class<?>, Presenter>> presentersByHierarchy = new androidx.collection.ArrayMap<>();

    @Override
    @NotNull
    public Presenter getPresenter(@NotNull Object obj) {
        Class<?> cls = obj.getClass();
        // The lookup uses getClass equality, so a subclass of a registered class misses here.
        Presenter orDefault = this.presentersByClass.getOrDefault(cls, null);
        if (orDefault != null) {
            return orDefault;
        }
        androidx.collection.ArrayMap<Class<?>, Presenter> orDefault2 = this.presentersByHierarchy.getOrDefault(cls, null);
        // A map with one entry is returned directly. A map with several entries needs a ListRow.
        // An empty map falls through to the final throw.
        if (orDefault2 != null) {
            int size = orDefault2.size();
            if (size == 1) {
                return (Presenter) orDefault2.valueAt(0);
            }
            if (size > 1) {
                if (!(obj instanceof androidx.leanback.widget.ListRow)) {
                    throw new NullPointerException("presenter == null, please add presenter to PresenterSelector");
                }
                // The row adapter's own selector picks a presenter for the row object. That
                // presenter's class and then each of its superclasses is tried. For example, if
                // the selector returns an unregistered subclass of ListRowPresenter and
                // ListRowPresenter is registered, the second pass of the loop finds it.
                androidx.leanback.widget.PresenterSelector selector = ((androidx.leanback.widget.ListRow) obj).getAdapter().getPresenterSelector();
                if (selector == null) {
                    throw new IllegalStateException("Presenter selector must not be null");
                }
                // walk up the class hierarchy until a registered presenter is found
                Class<?> presentedClass = selector.getPresenter(obj).getClass();
                do {
                    orDefault = orDefault2.getOrDefault(presentedClass, null);
                    presentedClass = presentedClass.getSuperclass();
                } while (orDefault == null && presentedClass != null);
            }
        }
        if (orDefault != null) {
            return orDefault;
        }
        // The class name is appended with no separator. This throw is also reached when the loop
        // runs out of superclasses without a match.
        throw new NullPointerException("presenter == null, please add presenter to PresenterSelector" + cls.getName());
    }

    /**
     * Registering a class again replaces its presenter in the map. The presenters list, however,
     * keeps every distinct presenter once, so a replaced presenter stays in the list.
     */
    public final void addPresenter(@NotNull Class<?> cls, @NotNull Presenter presenter) {
        this.presentersByClass.put(cls, presenter);
        if (!this.presenters.contains(presenter)) {
            this.presenters.add(presenter);
        }
    }
}
