package com.talnotix.listeners;

import android.view.View;

import androidx.leanback.widget.g;
import androidx.leanback.widget.j;
import androidx.leanback.widget.k;

import com.internal.Intrinsics;
import com.widget.Selector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemPresenter extends g {
    @Nullable
    public OnItemClickListener clickListener;
    @Nullable
    public OnItemFocusListener focusListener;

    public interface OnItemClickListener {
        void onClicked(@NotNull View view, @NotNull k.a aVar, @NotNull Object obj);
    }

    public interface OnItemFocusListener {
        void onItemFocusChanged(@NotNull View view, @NotNull k.a aVar, @NotNull Object obj, boolean hasFocus, int position);
    }

    public ItemPresenter(@NotNull j jVar, Selector selector, int i) {
        super(jVar, null);
        Intrinsics.checkNotNullParameter(jVar, "adapter");
    }

    @Override // androidx.leanback.widget.g
    public void d(@NotNull g.d dVar) {
        // Listeners attach only if they were set before binding; one set later never reaches views
        // that are already bound.
        if (this.clickListener != null) {
            dVar.itemView.setOnClickListener(new ItemClickListener(this, dVar));
        }
        if (this.focusListener != null) {
            dVar.itemView.setOnFocusChangeListener(new ItemFocusListener(this, dVar));
        }
    }

    @Override // androidx.leanback.widget.g
    public void f(@NotNull g.d dVar) {
        dVar.itemView.setOnClickListener(null);
        // The focus listener is cleared only if one is set at unbind time; the click listener is
        // always cleared.
        if (this.focusListener != null) {
            dVar.itemView.setOnFocusChangeListener(null);
        }
    }

    public final void setClickListener(@NotNull OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
