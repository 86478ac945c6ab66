/*
 * Leanback bridge adapter that installs click and long-click handlers on each bound item and owns
 * one ScrollListener for end-of-list loading. Listeners set on the presenter are read twice: once
 * at bind time, to decide whether to install a handler, and again at click time, by the handler
 * itself. Attaching to a RecyclerView hands the scroll listener that view and the current
 * prefetchThreshold, and detaching unhooks it. The remaining methods are aliases: every string
 * getter and setter shares the name field, every boolean setter goes through setEnabled, and both
 * threshold pairs share prefetchThreshold.
 */
package com.talnotix.listeners;

import android.view.View;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.leanback.widget.PresenterSelector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GridPresenter extends ItemBridgeAdapter {
    /**
     * Copied into the scroll listener only in onAttachedToRecyclerView, so a change made while
     * attached takes effect after the next attach.
     */
    public int prefetchThreshold;
    @NotNull
    public final ScrollListener scrollListener;
    @Nullable
    public OnGridItemClickListener clickListener = null;
    @Nullable
    public OnGridItemLongClickListener longClickListener = null;
    @NotNull
    public String name = "";

    public interface OnGridItemClickListener {
        void onItemClicked(@NotNull View view, @NotNull Presenter.ViewHolder aVar, @NotNull Object obj, int i);
    }

    public interface OnGridItemLongClickListener {
        boolean onItemLongClicked(@NotNull View view, @NotNull Presenter.ViewHolder aVar, @NotNull Object obj, int i);
    }

    public GridPresenter(@NotNull ObjectAdapter adapter) {
        // Delegates with no PresenterSelector and 0 as the int argument.
        this(adapter, null, 0);
    }

    public GridPresenter(@NotNull ObjectAdapter jVar, PresenterSelector selector, int i) {
        super(jVar, selector);
        ScrollListener scrollListener = new ScrollListener();
        this.scrollListener = scrollListener;
        Intrinsics.checkNotNullParameter(jVar, "adapter");
        // The starting threshold of 3 matches ScrollListener's own default. It reaches the
        // listener only when the presenter is attached.
        this.prefetchThreshold = 3;
    }

    @Override // androidx.leanback.widget.ItemBridgeAdapter
    public void onBind(@NotNull ItemBridgeAdapter.ViewHolder dVar) {
        if (this.clickListener != null) {
            dVar.itemView.setOnClickListener(new GridItemClickListener(this, dVar));
        }
        if (this.longClickListener != null) {
            dVar.itemView.setOnLongClickListener(new GridItemLongClickListener(this, dVar));
        }
    }

    @Override // androidx.leanback.widget.ItemBridgeAdapter
    public void onUnbind(@NotNull ItemBridgeAdapter.ViewHolder dVar) {
        dVar.itemView.setOnClickListener(null);
    }

    public final void setName(@NotNull String name) {
        // Rejects null with an exception before storing it.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setStateCallback(@NotNull Function1<? super Boolean, Unit> stateCallback) {
        ScrollListener listener = this.scrollListener;
        // Replaces the callback on the shared listener immediately, even while it is attached. The
        // callback receives true when the end is reached, and false on settle or idle state
        // changes while disabled.
        listener.stateCallback = stateCallback;
    }

    // Re-arms the end-of-list notification.
    public final void setEnabled(boolean enabled) {
        ScrollListener listener = this.scrollListener;
        listener.enabled = enabled;
        // Passing false also clears the flag; while disabled, every non-dragging state change
        // sends false to the callback.
        listener.notified = false;
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        ScrollListener listener = this.scrollListener;
        int threshold = this.prefetchThreshold;
        listener.recyclerView = recyclerView;
        // The threshold is copied by value here, so later setLoadMoreThreshold or setPreloadCount
        // calls do not reach an attached listener.
        listener.threshold = threshold;
        // The listener is registered only when nested scrolling is enabled on the view. Otherwise
        // it still gets the view and threshold but receives no scroll events.
        if (recyclerView.isNestedScrollingEnabled()) {
            recyclerView.addOnScrollListener(listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
        ScrollListener listener = this.scrollListener;
        RecyclerView attached = listener.recyclerView;
        // Removes the listener from the view it was last given, which need not be the argument.
        // RecyclerView does nothing if the listener was never added, as happens when nested
        // scrolling was off.
        if (attached != null) {
            attached.removeOnScrollListener(listener);
        }
        listener.recyclerView = null;
    }

    // The forms the screens call for the page cursor, the load-more switch and the listeners.
    public final void updateNext(@NotNull String next) {
        setName(next);
    }

    public final void updateName(@NotNull String next) {
        setName(next);
    }

    public final void removeSearch(@NotNull String next) {
        setName(next);
    }

    public final void resetScrollStatus(@NotNull String next) {
        setName(next);
    }

    @NotNull
    public final String getNext() {
        return this.name;
    }

    @NotNull
    public final String getSearch() {
        return this.name;
    }

    @NotNull
    public final String getNextPageKey() {
        return this.name;
    }

    @NotNull
    public final String getPageToken() {
        return this.name;
    }

    public final void setPageToken(@NotNull String next) {
        setName(next);
    }

    public final void setHasMore(boolean enabled) {
        // setHasMore, removeEnd and setScrollEnabled are the same call, so removeEnd(true) enables
        // loading just as setHasMore(true) does.
        setEnabled(enabled);
    }

    public final void removeEnd(boolean enabled) {
        setEnabled(enabled);
    }

    public final void setScrollEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public final int getLoadMoreThreshold() {
        // Both threshold pairs read and write prefetchThreshold, and a new value applies only
        // after the next attach.
        return this.prefetchThreshold;
    }

    public final void setLoadMoreThreshold(int threshold) {
        this.prefetchThreshold = threshold;
    }

    public final int getPreloadCount() {
        return this.prefetchThreshold;
    }

    public final void setPreloadCount(int threshold) {
        this.prefetchThreshold = threshold;
    }

    @NotNull
    public final ScrollListener getLoadMoreState() {
        // Both accessors expose the live listener, so callers can change enabled, notified or the
        // callback directly.
        return this.scrollListener;
    }

    @NotNull
    public final ScrollListener getLoadMoreHelper() {
        return this.scrollListener;
    }

    public final OnGridItemClickListener getOnItemClickListener() {
        return this.clickListener;
    }

    public final void setOnItemClickListener(OnGridItemClickListener listener) {
        // Setting null stops later binds from installing click handlers. Views already bound keep
        // theirs, and those handlers throw on their next click.
        this.clickListener = listener;
    }

    public final void setScrollStateCallback(@NotNull Function1<? super Boolean, Unit> stateCallback) {
        // Same as setStateCallback.
        setStateCallback(stateCallback);
    }
}
