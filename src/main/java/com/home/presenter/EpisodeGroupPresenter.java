/*
 * Leanback presenter for episode groups. onCreateViewHolder inflates the group item layout into a
 * GroupViewHolder. onBindViewHolder writes an EpisodeGroupItem's title and selection into that
 * holder. Items that are not EpisodeGroupItem leave the holder as it was.
 */
package com.home.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.c.data.EpisodeGroupItem;
import com.c.ui.widget.IndicatorTextView;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class EpisodeGroupPresenter extends Presenter {

    /**
     * The IndicatorTextView is looked up once per holder; it shows the title and also carries the
     * activated state.
     */
    public final class GroupViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final IndicatorTextView titleView;

        public GroupViewHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.txt_group);
            this.titleView = (IndicatorTextView) findViewById;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        if (item instanceof EpisodeGroupItem) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
            groupViewHolder.titleView.setText(((EpisodeGroupItem) item).getTitleName());
            // Unlike the bitrate and episode presenters, the activated state goes on the text view
            // itself rather than on a container layout.
            groupViewHolder.titleView.setActivated(((EpisodeGroupItem) item).isSelected());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        // The view returned by BuilderFinisher.inflate for the group layout is the only thing the
        // holder wraps.
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_vod_detail_group, viewGroup, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        // nothing to release
    }
}
