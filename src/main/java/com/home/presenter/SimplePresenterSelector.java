/*
 * Maps runtime classes to presenters. getPresenter first tries the object's exact class and then,
 * for a SectionItem, the class of its content. When both lookups miss, it throws
 * NullPointerException. Subclasses of a registered class are never matched.
 */
package com.home.presenter;

import java.util.ArrayList;

import androidx.leanback.widget.Presenter;

import com.row.SectionItem;

import org.jetbrains.annotations.NotNull;

public class SimplePresenterSelector extends androidx.leanback.widget.PresenterSelector {

    @NotNull
    public final ArrayList<Presenter> presenters = new ArrayList<>();
    @NotNull
    public final androidx.collection.ArrayMap<Class<?>, Presenter> presentersByClass = new androidx.collection.ArrayMap<>();

    @Override
    @NotNull
    public Presenter getPresenter(@NotNull Object obj) {
        Class<?> cls = obj.getClass();
        Presenter orDefault = this.presentersByClass.getOrDefault(cls, null);
        if (orDefault != null) {
            return orDefault;
        }
        if (obj instanceof SectionItem) {
            // The content of a SectionItem must not be null, or getClass throws.
            orDefault = this.presentersByClass.getOrDefault(((SectionItem) obj).content.getClass(), null);
        }
        if (orDefault != null) {
            return orDefault;
        }
        throw new NullPointerException("presenter == null, please add presenter to PresenterSelector");
    }

    /**
     * A repeated class replaces its map entry, but the presenter it replaced stays in the
     * presenters list.
     */
    public final void addPresenter(@NotNull Class<?> cls, @NotNull Presenter presenter) {
        this.presentersByClass.put(cls, presenter);
        if (!this.presenters.contains(presenter)) {
            this.presenters.add(presenter);
        }
    }

    /** The same as addPresenter, under the name the detail page uses. */
    public final void register(@NotNull Class<?> cls, @NotNull Presenter presenter) {
        addPresenter(cls, presenter);
    }
}
