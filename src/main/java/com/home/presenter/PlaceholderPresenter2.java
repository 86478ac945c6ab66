/*
 * Leanback presenter for a placeholder tile. onCreateViewHolder inflates item_topic2_placeholder
 * and wraps it in a holder that keeps the text view, and onBindViewHolder writes the
 * Topic2Placeholder's title into that view. Items of any other type are left unbound. Unbinding
 * does nothing, so the text stays until the next bind.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.Topic2Placeholder;
import com.c.leanback.ui.ImgConstraintLayout;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderPresenter2 extends Presenter {


    public final class PlaceholderViewHolder extends Presenter.ViewHolder {
        public final TextView moreText;

        public PlaceholderViewHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_img);
            ImgConstraintLayout imgLayout = (ImgConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_more);
            this.moreText = (TextView) findViewById2;
        }
    }


    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder vh, @NotNull Object item) {
        if (!(item instanceof Topic2Placeholder)) {
            return;
        }
        // The cast assumes the holder was created by this presenter's onCreateViewHolder; a holder
        // of another type would throw ClassCastException.
        PlaceholderViewHolder holder = (PlaceholderViewHolder) vh;
        TextView textView = holder.moreText;
        String title = ((Topic2Placeholder) item).getTitle();
        // Only a zero-length title falls back to the fixed text below: a title of "" is replaced,
        // while "Movies" is shown as is.
        boolean isEmpty = title.length() == 0;
        String defaultTitle = "查看更多";
        if (isEmpty) {
            title = defaultTitle;
        }
        textView.setText(title);
    }


    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = BuilderFinisher.inflate(parent, "parent", R.layout.item_topic2_placeholder, parent, false);
        return new PlaceholderViewHolder(view);
    }


    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder vh) {
    }
}
