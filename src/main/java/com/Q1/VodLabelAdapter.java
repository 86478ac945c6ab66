/*
 * Supplies a RecyclerView with text labels for a list of VodLabelItem entries, and each row is
 * marked activated when its item is active. The caller's list is stored by reference and its size
 * is the item count, so changes to it only show after the adapter is notified. Rows come from
 * R.layout.item_app_vod_tag, with the name view cached in a VodLabelHolder.
 */
package com.Q1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.layout.BuilderFinisher;
import com.c.data.VodLabelItem;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VodLabelAdapter extends RecyclerView.Adapter<VodLabelAdapter.VodLabelHolder> {

    @NotNull
    public final List<VodLabelItem> items;

    public VodLabelAdapter(@NotNull List<VodLabelItem> items) {
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(VodLabelHolder holder, int position) {
        VodLabelHolder vodLabelHolder = holder;
        Intrinsics.checkNotNullParameter(vodLabelHolder, "holder");
        // The index is taken from the holder's binding-adapter position, not the position
        // argument, and it must fall inside the current list.
        VodLabelItem vodLabelItem = this.items.get(vodLabelHolder.getBindingAdapterPosition());
        vodLabelHolder.name.setText(vodLabelItem.getName());
        // The activated state is set on every bind, whether true or false, so a recycled row does
        // not carry over the previous label's state.
        vodLabelHolder.name.setActivated(vodLabelItem.isActive());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public VodLabelHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_app_vod_tag, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate");
        return new VodLabelHolder(inflate);
    }

    public final class VodLabelHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView name;

        public VodLabelHolder(@NotNull View view) {
            super(view);
            // The single lookup throws if txt_name is missing from the inflated view.
            View findViewById = view.findViewById(R.id.txt_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.txt_name)");
            this.name = (TextView) findViewById;
        }
    }
}
