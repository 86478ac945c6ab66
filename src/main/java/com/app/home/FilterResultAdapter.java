/*
 * Shows a list of strings in a RecyclerView, one TextView row per string, inflated from
 * item_app_filter_result. The list starts empty and is replaced as a whole through setData.
 * Nothing here notifies the RecyclerView, so a caller must call a notify method after setData.
 */
package com.app.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FilterResultAdapter extends RecyclerView.Adapter<FilterResultAdapter.FilterResultViewHolder> {
    @NotNull
    public List<String> items = CollectionsKt.emptyList();

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(FilterResultViewHolder filterResultViewHolder, int i) {
        // Reads the item at getBindingAdapterPosition rather than the passed index i, so the row
        // shows the item at the holder's current position.
        String str = (String) this.items.get(filterResultViewHolder.getBindingAdapterPosition());
        filterResultViewHolder.titleView.setText(str);
    }

    public FilterResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_app_filter_result, viewGroup, false);
        return new FilterResultViewHolder(view);
    }

    public final class FilterResultViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView titleView;

        public FilterResultViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.txt_filter_result);
            this.titleView = (TextView) findViewById;
        }
    }

    public List<String> getData() {
        return this.items;
    }

    /**
     * Stores the reference, not a copy: later changes to the caller's list appear on the next
     * bind.
     */
    public void setData(List<String> data) {
        this.items = data;
    }
}
