/*
 * Leanback presenter for single episodes. onCreateViewHolder inflates the episode item layout into
 * an EpisodeViewHolder. onBindViewHolder shows a VodEpisodeItem's title and turns its open flag
 * into the container's activated state. Items of other types are not bound.
 */
package com.home.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import com.c.data.VodEpisodeItem;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class VodEpisodePresenter extends Presenter {

    /**
     * Caches the container and the title view, which are the only two views that binding touches.
     */
    public final class EpisodeViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final ConstraintLayout layout;
        @NotNull
        public final TextView nameText;

        public EpisodeViewHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_episode_item);
            this.layout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_episode_name);
            this.nameText = (TextView) findViewById2;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        if (item instanceof VodEpisodeItem) {
            EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) viewHolder;
            episodeViewHolder.nameText.setText(((VodEpisodeItem) item).getTitle());
            // The open flag drives the activated state. This is the same flag
            // VodEpisodeDiffCallback compares, so a change in open triggers a rebind that updates
            // this state.
            episodeViewHolder.layout.setActivated(((VodEpisodeItem) item).getOpen());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        // The view from the episode layout is wrapped in an EpisodeViewHolder, and
        // onBindViewHolder later casts back to that type.
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_vod_detail_episode, viewGroup, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        // nothing to release
    }
}
