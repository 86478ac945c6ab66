/*
 * Click listener with two modes chosen by kind. Kind 0 puts the feedback activity into loading and
 * rebuilds its layout. Other kinds act as single selection within a FocusSelectionGroup's
 * container.
 */
package com.belviren.tv.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.belviren.tv.main.FeedbackActivity;
import kotlin.jvm.functions.Function1;
import com.view.selector.FocusSelectionGroup;

public final class SwitchableClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchableClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FeedbackActivity activity = (FeedbackActivity) this.target;
                activity.getPresenter().showLoading();
                activity.initLayout(true);
                return;
            }
            default: {
                FocusSelectionGroup group = (FocusSelectionGroup) this.target;
                // Only an item that is not yet selected changes the selection.
                if (!view.isActivated()) {
                    // The panel for the clicked view's id is shown before activation states are
                    // updated.
                    group.showPanel(view.getId());
                    ViewGroup container = group.container;
                    int childCount = container.getChildCount();
                    // Each child is activated only if it is the clicked view, so one child ends up
                    // activated when the view belongs to the container. If it does not, every
                    // child is deactivated and the selection stays unchanged.
                    for (int index = 0; index < childCount; index++) {
                        View child = container.getChildAt(index);
                        child.setActivated(child.equals(view));
                        if (child.isActivated()) {
                            // The item is looked up by view id. A missing entry stores null as the
                            // selection and skips the listener.
                            Object value = group.itemsById.get(child.getId());
                            group.selectedItem = value;
                            if (value != null) {
                                // onItemSelected is optional; when set, it receives the newly
                                // selected item.
                                Function1 listener = group.onItemSelected;
                                if (listener != null) {
                                    listener.invoke(value);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
