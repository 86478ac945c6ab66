/*
 * Leanback bridge adapter that installs click and focus handlers on each bound item view, as long
 * as the matching listener is set at bind time. The handlers read the listener from this presenter
 * again on each event. Several accessor pairs and setClickListener all write the single
 * clickListener field.
 */
package com.talnotix.listeners;

import android.view.View;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;

import kotlin.jvm.internal.Intrinsics;
import androidx.leanback.widget.PresenterSelector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemPresenter extends ItemBridgeAdapter {
    @Nullable
    public OnItemClickListener clickListener;
    @Nullable
    public OnItemFocusListener focusListener;

    public interface OnItemClickListener {
        void onItemClicked(@NotNull View view, @NotNull Presenter.ViewHolder aVar, @NotNull Object obj);

        /** The name the bound item's click handler calls. */
        default void onClicked(@NotNull View view, @NotNull Presenter.ViewHolder aVar, @NotNull Object obj) {
            onItemClicked(view, aVar, obj);
        }
    }

    public interface OnItemFocusListener {
        void onItemFocusChanged(@NotNull View view, @NotNull Presenter.ViewHolder aVar, @NotNull Object obj, boolean hasFocus, int position);
    }

    public ItemPresenter(@NotNull ObjectAdapter adapter) {
        // Delegates with no PresenterSelector and 0 as the int argument.
        this(adapter, null, 0);
    }

    public ItemPresenter(@NotNull ObjectAdapter jVar, PresenterSelector selector, int i) {
        super(jVar, null);
        Intrinsics.checkNotNullParameter(jVar, "adapter");
    }

    @Override // androidx.leanback.widget.ItemBridgeAdapter
    public void onBind(@NotNull ItemBridgeAdapter.ViewHolder dVar) {
        if (this.clickListener != null) {
            dVar.itemView.setOnClickListener(new ItemClickListener(this, dVar));
        }
        if (this.focusListener != null) {
            dVar.itemView.setOnFocusChangeListener(new ItemFocusListener(this, dVar));
        }
    }

    @Override // androidx.leanback.widget.ItemBridgeAdapter
    public void onUnbind(@NotNull ItemBridgeAdapter.ViewHolder dVar) {
        dVar.itemView.setOnClickListener(null);
        if (this.focusListener != null) {
            dVar.itemView.setOnFocusChangeListener(null);
        }
    }

    /** The click listener under the property names that Kotlin callers use. */
    @Nullable
    public final OnItemClickListener getOnItemClickListener() {
        return this.clickListener;
    }

    /**
     * Every click-listener setter writes the same field. Null stops later binds from installing a
     * click handler, while a handler that is already installed throws on its next click.
     */
    public final void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Nullable
    public final OnItemClickListener getOnItemClickedListener() {
        return this.clickListener;
    }

    public final void setOnItemClickedListener(@Nullable OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public final void setClickListener(@NotNull OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
