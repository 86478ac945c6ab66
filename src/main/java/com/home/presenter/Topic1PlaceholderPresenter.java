/*
 * Binds the trailing "see more" tile of a topic row. Only the label text comes from the
 * Topic1Placeholder, and the holder keeps just that one label view. Items of other types are
 * ignored.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.Topic1Placeholder;
import com.c.leanback.ui.ImgConstraintLayout;
import com.layout.BuilderFinisher;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;

public final class Topic1PlaceholderPresenter extends Presenter {

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        TextView moreTxt;
        if (item instanceof Topic1Placeholder) {
            moreTxt = (TextView) ((Topic1PlaceholderViewHolder) viewHolder).moreText;
            CharSequence title = ((Topic1Placeholder) item).getTitle();
            // A null title would throw on length(); an empty one shows "查看更多" instead.
            moreTxt.setText(title.length() == 0 ? "查看更多" : title);
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = BuilderFinisher.inflate(parent, "parent", R.layout.item_topic1_placeholder, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new Topic1PlaceholderViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull ViewHolder viewHolder) {
        // Nothing is released on unbind, since bind only sets text.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public final class Topic1PlaceholderViewHolder extends ViewHolder {

        @NotNull
        public final TextView moreText;

        /**
         * lyt_img must exist in the layout even though it is not stored; the null check throws
         * when it is missing.
         */
        public Topic1PlaceholderViewHolder(View view) {
            super(view);
            ImgConstraintLayout imgLayout = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(imgLayout, "view.findViewById(R.id.lyt_img)");
            View view2 = view.findViewById(R.id.txt_more);
            Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.txt_more)");
            this.moreText = (TextView) view2;
        }
    }
}
