/*
 * Presenter for Line1Placeholder items that shows a single line of text. onBindViewHolder shows
 * the item's title, or a fixed default label when that title is empty. onCreateViewHolder inflates
 * item_line1_placeholder and caches the txt_more view for binding.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.Line1Placeholder;
import com.c.leanback.ui.ImgConstraintLayout;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderPresenter3 extends Presenter {
    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if(item instanceof Line1Placeholder) {
            PlaceholderViewHolder vh = (PlaceholderViewHolder)viewHolder;

            CharSequence title = ((Line1Placeholder) item).getTitle();

            // z is true only for an empty title. For example, a title of length 0 leaves z true
            // and the default label is shown, while "ABC" has length 3, sets z to false, and is
            // shown as it is.
            boolean z = true;

            if (title.length() != 0) {
                z = false;
            }
            vh.moreText.setText(z ? "查看更多" : title);
        }
    }

    @NotNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_line1_placeholder, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PlaceholderViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public final class PlaceholderViewHolder extends Presenter.ViewHolder {
        public final TextView moreText;

        public PlaceholderViewHolder(View view) {
            super(view);
            // The null check makes lyt_img a required id in the layout, even though only txt_more
            // is kept.
            View findViewById = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lyt_img)");
            ImgConstraintLayout vipIconContainer = (ImgConstraintLayout)findViewById;
            View findViewById2 = view.findViewById(R.id.txt_more);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.txt_more)");
            this.moreText = (TextView) findViewById2;
        }
    }
}
