/*
 * Ties a container of buttons to a container of panels and an id-to-item map. The constructor
 * gives each button a click listener and a FocusChangeHandler, so focusing a button shows its
 * panel and selects its item, and focusItem moves focus to a button in code. selectedItem and both
 * callbacks are shared with FocusChangeHandler, which reads and writes them.
 */
package com.view.selector;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.belviren.tv.callbacks.SwitchableClickListener;
import kotlin.Unit;

import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FocusSelectionGroup<T> {
    @NotNull
    public final ViewGroup container;
    @NotNull
    public final ViewGroup panelContainer;
    /**
     * Maps a button's view id to the view id of the panel that showPanel makes visible.
     */
    @NotNull
    public final Map<Integer, Integer> panelIdByButtonId;
    @NotNull
    public final Map<Integer, T> itemsById;
    @Nullable
    public Function1<? super T, ?> onItemSelected;
    @Nullable
    public T selectedItem;
    @Nullable
    public Function2<? super View, ? super Boolean, ?> onFocusChanged;

    /**
     * Setting selectedItem before requesting focus means the handler sees no change, so
     * onItemSelected is not invoked. When several entries hold the item, each button is focused in
     * turn and the last one keeps focus.
     */
    public final void focusItem(@Nullable T item) {
        this.selectedItem = item;

        for (Map.Entry<Integer, T> entry : this.itemsById.entrySet()) {
            if (Objects.equals(item, entry.getValue())) {
                this.container.findViewById(entry.getKey()).requestFocus();
            }
        }

    }

    public FocusSelectionGroup(@NotNull ViewGroup container, @NotNull ViewGroup panelContainer, @NotNull Map<Integer, Integer> panelIdByButtonId, @NotNull Map<Integer, ? extends T> itemsById) {
        super();
        this.container = container;
        this.panelContainer = panelContainer;
        this.panelIdByButtonId = panelIdByButtonId;
        this.itemsById = (Map<Integer, T>) itemsById;
        // Only children present at construction get listeners.
        int childCount = this.container.getChildCount();
        int index = 0;

        while (index < childCount) {
            View child = this.container.getChildAt(index++);
            child.setOnClickListener(new SwitchableClickListener(this, 1));
            child.setOnFocusChangeListener(new FocusChangeHandler(this));
        }

    }

    /**
     * Children whose id equals the mapped panel id become VISIBLE (0) and all others GONE (8), so
     * a button id with no mapping hides every panel.
     */
    public final void showPanel(int buttonId) {
        Integer panelId = this.panelIdByButtonId.get(buttonId);
        ViewGroup panels = this.panelContainer;
        int childCount = panels.getChildCount();
        int index = 0;

        while (index < childCount) {
            View child = panels.getChildAt(index++);
            int id = child.getId();
            boolean isShown = panelId != null && id == panelId;
            int visibility;
            if (isShown) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            child.setVisibility(visibility);
        }

    }
}
