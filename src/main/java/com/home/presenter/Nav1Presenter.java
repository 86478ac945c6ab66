/*
 * Presenter for Nav1 items that shows only the item's text. onCreateViewHolder inflates item_nav1,
 * and Nav1ViewHolder caches the txt_nav TextView. onBindViewHolder sets that text when the item is
 * a Nav1 and does nothing otherwise. Unbind only checks its argument, so the text stays on the
 * view until the next bind.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.Nav1;
import com.c.leanback.ui.ImgConstraintLayout;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class Nav1Presenter extends Presenter {
    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast to Nav1ViewHolder is valid only for holders made by this presenter; any other
        // holder type throws ClassCastException.
        if(item instanceof Nav1)((Nav1ViewHolder)viewHolder).navText.setText(((Nav1)item).getText());
    }

    @NotNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_nav1, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new Nav1ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public final class Nav1ViewHolder extends Presenter.ViewHolder {
        public final TextView navText;

        public Nav1ViewHolder(View view) {
            super(view);
            // lyt_img is still looked up and null-checked, so the layout must contain it or holder
            // creation throws.
            View findViewById = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lyt_img)");
            ImgConstraintLayout vipIconContainer = (ImgConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_nav);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.txt_nav)");
            this.navText = (TextView) findViewById2;
        }
    }
}
