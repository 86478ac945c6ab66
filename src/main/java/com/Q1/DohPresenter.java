/*
 * Binds Doh items into leanback rows that show only the item's name. onCreateViewHolder builds
 * each row from R.layout.item_doh and wraps it in a DohViewHolder, which looks up the name
 * TextView once. onBindViewHolder later writes into that cached view. Items of any other type pass
 * through binding without touching the row, and unbinding only checks its argument.
 */
package com.Q1;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.layout.BuilderFinisher;
import com.c.data.Doh;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;

public final class DohPresenter extends Presenter {
    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast below assumes the holder came from this presenter's onCreateViewHolder, and a
        // non-Doh item leaves the row's previous text in place.
        if (item instanceof Doh) {
            final DohViewHolder dohViewHolder = (DohViewHolder) viewHolder;
            dohViewHolder.name.setText(((Doh) item).getName());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_doh, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new DohViewHolder(inflate);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public final class DohViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final TextView name;

        public DohViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.txt_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.txt_name)");
            this.name = (TextView) findViewById;
        }
    }
}
