/*
 * Focus listener on each child of a FocusSelectionGroup container. On every focus change it clears
 * activation on all children, activates the right view, shows the matching panel on gain, updates
 * the group's selected item and notifies the group's callbacks.
 */
package com.view.selector;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final FocusSelectionGroup owner;

    public FocusChangeHandler(FocusSelectionGroup owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FocusSelectionGroup owner = this.owner;
        ViewGroup container = owner.container;
        int childCount = container.getChildCount();
        int index = 0;

        // Clearing every child first leaves the view handled below as the only one activated.
        while (index < childCount) {
            View child = container.getChildAt(index++);
            child.setActivated(false);
        }

        // If focus moved to a sibling, that sibling's own handler activates it instead.
        if (!hasFocus) {
            // Keep this view highlighted while focus has left the group
            boolean hasFocusedChild = false;
            int focusCount = container.getChildCount();
            for (int i = 0; i < focusCount; i++) {
                if (container.getChildAt(i).isFocused()) {
                    hasFocusedChild = true;
                    break;
                }
            }
            if (!hasFocusedChild) {
                view.setActivated(true);
            }
        } else {
            view.setActivated(true);
            owner.showPanel(view.getId());
        }

        // hasFocus always implies the view was just activated. onItemSelected fires only when the
        // item changes and is non-null, while a null item still clears selectedItem.
        if (hasFocus && view.isActivated()) {
            Object item = owner.itemsById.get(view.getId());
            if (!Objects.equals(owner.selectedItem, item)) {
                owner.selectedItem = item;
                if (item != null) {
                    Function1 onItemSelected = owner.onItemSelected;
                    if (onItemSelected != null) {
                        onItemSelected.invoke(item);
                    }
                }
            }
        }

        // Runs on both gain and loss of focus.
        Function2 onFocusChanged = owner.onFocusChanged;
        if (onFocusChanged != null) {
            onFocusChanged.invoke(view, hasFocus);
        }
    }
}
