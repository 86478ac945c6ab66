/*
 * Single-selection group over a container's children. Clicking a child activates it alone and
 * reports its mapped item through onSelected, while setSelectedItem activates the matching child
 * without reporting. selectedItem holds the current item for both paths.
 */
package com.view.selector;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectionGroup<T> {
    @NotNull
    public final ViewGroup container;
    @NotNull
    public final Map<Integer, T> itemsById;
    @Nullable
    public Function1<? super T, ?> onSelected;
    @Nullable
    public T selectedItem;

    public SelectionGroup(@NotNull ViewGroup container, @NotNull Map<Integer, ? extends T> itemsById) {
        super();
        this.container = container;
        this.itemsById = (Map<Integer, T>) itemsById;
        int childCount = this.container.getChildCount();
        int index = 0;

        while (index < childCount) {
            View child = this.container.getChildAt(index++);
            // Only children present at construction get click listeners.
            child.setOnClickListener(view -> updateActivation(view, true));
        }

    }

    /**
     * A child that is already activated is ignored, so clicking it again does not fire onSelected
     * again. Children are matched by id. With itemSelected false, activation changes but
     * selectedItem and the callback are left to the caller.
     */
    public final void updateActivation(View view, boolean itemSelected) {
        if (!view.isActivated()) {
            ViewGroup group = this.container;
            int childCount = group.getChildCount();
            int index = 0;

            while (index < childCount) {
                View child = group.getChildAt(index++);
                boolean matches = child.getId() == view.getId();
                child.setActivated(matches);
                if (itemSelected && child.isActivated()) {
                    T item = this.itemsById.get(child.getId());
                    this.selectedItem = item;
                    if (item != null) {
                        Function1<? super T, ?> callback = this.onSelected;
                        if (callback != null) {
                            callback.invoke(item);
                        }
                    }
                }
            }

        }
    }

    public final void setSelectedItem(@Nullable T item) {
        // An equal item does nothing. selectedItem is set here because updateActivation does not
        // set it on this path. An item missing from the map changes selectedItem but leaves
        // activation unchanged.
        if (!Objects.equals(this.selectedItem, item)) {
            this.selectedItem = item;

            for (Map.Entry<Integer, T> entry : this.itemsById.entrySet()) {
                if (Objects.equals(item, entry.getValue())) {
                    View view = this.container.findViewById(entry.getKey());
                    this.updateActivation(view, false);
                }
            }

        }
    }
}
