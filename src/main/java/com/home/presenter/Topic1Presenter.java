/*
 * Leanback presenter for a Topic1 card. onCreateViewHolder inflates item_topic1, and the holder
 * looks up the image and title views once. onBindViewHolder then loads the topic's static image
 * through ImageViewLoader.loadGroupBanner and sets the title. Binding skips any item that is not a
 * Topic1, and unbinding does nothing, so a recycled holder keeps its old image and text until it
 * is bound again.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import com.c.data.Topic1;
import com.network.ImageViewLoader;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class Topic1Presenter extends Presenter {

    public final class Topic1ViewHolder extends Presenter.ViewHolder {
        public final TextView title;
        public final ImageView image;

        public Topic1ViewHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_img);
            ConstraintLayout layout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.img_topic);
            this.image = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_title);
            this.title = (TextView) findViewById3;
        }
    }


    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder vh, @NotNull Object item) {
        if (!(item instanceof Topic1)) {
            return;
        }
        // The cast relies on the holder having been created by this presenter's
        // onCreateViewHolder; a holder from another presenter would throw ClassCastException.
        Topic1ViewHolder holder = (Topic1ViewHolder) vh;
        ImageViewLoader.loadGroupBanner(holder.image, ((Topic1) item).getImageStatic());
        holder.title.setText(((Topic1) item).getTitle());
    }


    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = BuilderFinisher.inflate(parent, "parent", R.layout.item_topic1, parent, false);
        return new Topic1ViewHolder(view);
    }


    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder vh) {
    }
}
