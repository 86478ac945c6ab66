/*
 * Shows a SectionVodRecommend as a title above a horizontal grid of links. Each holder builds its
 * own ArrayObjectAdapter, whose items are presented through a TopicVodRegistry, and connects it to
 * the grid through an ItemPresenter with a click listener. Binding sets the title, hides the whole
 * view when the section's data is empty, and replaces the adapter's contents. Clicking a
 * VodLinkItem or LinkItem parses its URL and passes the result to ActivityLauncher.launch along
 * with the grid's context.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.talnotix.listeners.ItemPresenter;
import com.c.data.Header;
import com.c.data.LinkItem;
import com.c.data.SectionVodRecommend;
import com.c.data.VodLinkItem;
import com.c.leanback.ui.KeyEventHorizontalGridView;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;
import com.dimension.DimensionUtils;
import com.welnofen.TopicVodRegistry;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public final class SectionRecommendPresenter extends Presenter {

    /**
     * The grid, adapter, spacing and click handling are set up once per holder, so that each bind
     * only swaps data in the final itemAdapter.
     */
    public final class SectionRecommendViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final androidx.leanback.widget.ArrayObjectAdapter itemAdapter;
        @NotNull
        public final TextView titleView;

        public SectionRecommendViewHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.txt_recommend_title);
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.list_recommend);
            KeyEventHorizontalGridView keyEventHorizontalGridView = (KeyEventHorizontalGridView) findViewById2;
            // TopicVodRegistry decides how each recommended item is presented inside the grid.
            androidx.leanback.widget.ArrayObjectAdapter adapterBinding = new androidx.leanback.widget.ArrayObjectAdapter(new TopicVodRegistry());
            this.itemAdapter = adapterBinding;
            // With no item animator, replacing the data on each bind shows no add, remove or
            // change animations.
            keyEventHorizontalGridView.setItemAnimator(null);
            Context context = view.getContext();
            Resources resources = context.getResources();
            // 32 is passed through DimensionUtils.toPixels for the gap between items, and 0 is
            // passed for the vertical gap.
            keyEventHorizontalGridView.setHorizontalSpacing(DimensionUtils.toPixels(resources, 32));
            Context gridContext = view.getContext();
            Resources gridResources = gridContext.getResources();
            keyEventHorizontalGridView.setVerticalSpacing(DimensionUtils.toPixels(gridResources, 0));
            // The bridge wraps the same adapter that onBindViewHolder fills, so changes to
            // itemAdapter appear in the grid.
            ItemPresenter gridAdapter = new ItemPresenter(adapterBinding, null, 2);
            gridAdapter.clickListener = new ItemPresenter.OnItemClickListener() {
                @Override
                public void onItemClicked(@NotNull View focusView, @NotNull Presenter.ViewHolder itemViewHolder, @NotNull Object item) {
                    // Both branches do the same work with an empty Bundle and a null last
                    // argument. Items that are neither link type are ignored on click.
                    if (item instanceof VodLinkItem) {
                        Context itemContext = keyEventHorizontalGridView.getContext();
                        String url = ((VodLinkItem) item).getUrl();
                        Bundle bundle = new Bundle();
                        Uri uri = Uri.parse(url);
                        ActivityLauncher.launch(uri, "parse(uri)", itemContext, uri, bundle, null);
                    } else if (item instanceof LinkItem) {
                        Context itemContext = keyEventHorizontalGridView.getContext();
                        String url = ((LinkItem) item).getUrl();
                        Bundle bundle = new Bundle();
                        Uri uri = Uri.parse(url);
                        ActivityLauncher.launch(uri, "parse(uri)", itemContext, uri, bundle, null);
                    }
                }
            };
            // Zoom index 2, FocusHighlight.ZOOM_FACTOR_MEDIUM, enlarges focused items without
            // dimming the others; this must be set on the bridge before the bridge is attached to
            // the grid.
            androidx.leanback.widget.FocusHighlightHelper.setupBrowseItemFocusHighlight(gridAdapter, 2, false);
            keyEventHorizontalGridView.setAdapter(gridAdapter);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        if (item instanceof SectionVodRecommend) {
            SectionRecommendViewHolder sectionRecommendViewHolder = (SectionRecommendViewHolder) viewHolder;
            TextView titleView = sectionRecommendViewHolder.titleView;
            Header header = ((SectionVodRecommend) item).getHeader();
            // A missing header or a null title becomes empty, and an empty title is then replaced
            // by a fixed default label, so the title view never shows blank text.
            CharSequence title = header != null ? header.getTitle() : null;
            if (title == null) {
                title = "";
            }
            if (title.length() == 0) {
                title = "推荐列表";
            }
            titleView.setText(title);
            Collection data = ((SectionVodRecommend) item).getData();
            View view = sectionRecommendViewHolder.view;
            // 0 is View.VISIBLE and 8 is View.GONE, so a section with no data takes no space.
            // getData must not return null, or isEmpty throws.
            view.setVisibility(!data.isEmpty() ? 0 : 8);
            // Clearing and then inserting at index 0 replaces the whole list on every bind, so
            // stale items from a recycled holder never remain.
            sectionRecommendViewHolder.itemAdapter.clear();
            sectionRecommendViewHolder.itemAdapter.addAll(0, data);
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.lb_section_vod_recommend, viewGroup, false);
        return new SectionRecommendViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        // nothing to release
    }
}
