/*
 * Supplies a RecyclerView with rows for a list of RightMenu entries, each showing an icon and a
 * name. The adapter keeps the caller's list by reference and reports its size as the item count,
 * so the caller must notify the adapter after changing that list. onCreateViewHolder inflates
 * R.layout.item_app_user_right and caches its views in a RightMenuHolder, and onBindViewHolder
 * fills them from the entry at the holder's position.
 */
package com.Q1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.layout.BuilderFinisher;
import com.c.data.RightMenu;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.network.ImageViewLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RightMenuAdapter extends RecyclerView.Adapter<RightMenuAdapter.RightMenuHolder> {

    @NotNull
    public final List<RightMenu> items;

    public RightMenuAdapter(@NotNull List<RightMenu> list) {
        // A null list is rejected at construction, so getItemCount can call size without a check.
        Intrinsics.checkNotNullParameter(list, "data");
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RightMenuHolder holder, int position) {
        RightMenuHolder rightMenuHolder = holder;
        Intrinsics.checkNotNullParameter(rightMenuHolder, "holder");
        // The index comes from the holder's binding-adapter position rather than the position
        // argument, and that index must fall inside the current list for get to succeed.
        RightMenu rightMenu = this.items.get(rightMenuHolder.getBindingAdapterPosition());
        ImageViewLoader.loadAny(rightMenuHolder.icon, rightMenu.getResId());
        rightMenuHolder.name.setText(rightMenu.getName());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RightMenuHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_app_user_right, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate");
        return new RightMenuHolder(inflate);
    }

    public final class RightMenuHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView name;
        @NotNull
        public final ImageView icon;

        /**
         * Every lookup here must find its view, because each check throws when an id is absent, so
         * the layout has to contain lyt_item, txt_name and img_icon.
         */
        public RightMenuHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_item);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.lyt_item)");
            LinearLayout item = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_name);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.txt_name)");
            this.name = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.img_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.img_icon)");
            this.icon = (ImageView) findViewById3;
        }
    }
}
