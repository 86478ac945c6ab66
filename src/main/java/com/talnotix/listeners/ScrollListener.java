/*
 * Scroll listener that signals once when the selection in a Leanback VerticalGridView nears the
 * end of its items, and reports false while loading is disabled. Callers arm it through enabled or
 * the presenter's setEnabled, which also clears notified. After one notification it stays quiet
 * until it is re-armed. recyclerView is kept so the presenter can unregister it; the end check
 * itself uses the view passed to each callback.
 */
package com.talnotix.listeners;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Starts false, so until it is enabled every settle or idle state change reports false to the
     * callback.
     */
    public boolean enabled;
    /**
     * Set once a notification has fired; while it is true and enabled is true, state changes send
     * nothing.
     */
    public boolean notified;
    @Nullable
    public RecyclerView recyclerView;
    @NotNull
    public Function1<? super Boolean, Unit> stateCallback = NoOpCallback.INSTANCE;
    /**
     * Overwritten with the presenter's prefetchThreshold on each attach.
     */
    public int threshold = 3;

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int i) {
        RecyclerView.LayoutManager layoutManager;
        Intrinsics.checkNotNullParameter(recyclerView, "rv");
        super.onScrollStateChanged(recyclerView, i);
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so checks run only when scrolling settles
        // or goes idle.
        if (i == 1) {
            return;
        }
        if (this.notified || !this.enabled) {
            boolean z = this.enabled;
            // While disabled, false is sent again on every qualifying state change, not just once.
            if (!z) {
                this.stateCallback.invoke(Boolean.valueOf(z));
                return;
            }
            return;
        }
        boolean z2 = false;
        // A plain RecyclerView, or a grid without a layout manager, never triggers a notification.
        if ((recyclerView instanceof VerticalGridView) && (layoutManager = ((VerticalGridView) recyclerView).getLayoutManager()) != null) {
            VerticalGridView verticalGridView = (VerticalGridView) recyclerView;
            int childCount = verticalGridView.getChildCount();
            RecyclerView.LayoutManager layoutManager2 = verticalGridView.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager2);
            int itemCount = layoutManager2.getItemCount();
            // Example: with 20 items and threshold 3, the test is selectedPosition > 17, so it
            // fires at 18 or 19. A threshold of 1 or less never fires, because positions stop at
            // itemCount - 1.
            int selectedPosition = verticalGridView.getSelectedPosition();
            // Notify once when the selection is within `threshold` items of the end.
            if (childCount > 0 && selectedPosition > itemCount - this.threshold) {
                z2 = true;
            }
            if (!z2) {
                return;
            }
            // The flag is set before the callback runs, so a callback that re-arms through
            // setEnabled is not undone afterwards.
            this.notified = true;
            // enabled is always true here, because the disabled case returned earlier.
            this.stateCallback.invoke(Boolean.valueOf(this.enabled));
        }
    }

    @NotNull
    public final Function1<? super Boolean, Unit> getOnLoadMore() {
        // Alias for stateCallback, so setOnLoadMore and the presenter's setStateCallback replace
        // the same callback.
        return this.stateCallback;
    }

    public final void setOnLoadMore(@NotNull Function1<? super Boolean, Unit> onLoadMore) {
        this.stateCallback = onLoadMore;
    }
}
