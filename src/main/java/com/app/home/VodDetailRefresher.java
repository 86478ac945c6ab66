/*
 * Observer that redraws the video detail page of VodDetailActivity whenever its observed value
 * changes. It first shows the content state and then takes one of two paths. When the activity
 * needs a reload, it rebuilds the sections and, if the play fragment is attached, reloads the
 * player. Otherwise it passes the play URL to the play fragment and builds a fresh section list
 * from the view model's detail, state, sources, episodes and recommend blocks.
 */
package com.app.home;

import androidx.fragment.app.Fragment;

import com.ads.AdParser;
import com.belviren.tv.video.VodDetailActivity;
import com.c.data.MkSectionItem;
import com.c.data.PageSectionBlocks;
import com.c.data.Section1;
import com.c.data.Section2;
import com.c.data.SectionFooter;
import com.c.data.SectionVodAd;
import com.c.data.SectionVodDetail;
import com.c.data.SectionVodEpisode;
import com.c.data.SectionVodRecommend;
import com.c.data.SectionVodSource;
import com.c.data.VodDetail;
import com.c.data.VodEpisodeItem;
import com.c.data.VodListItem;
import com.c.data.VodPlaySourcesItem;
import com.c.data.VodState;
import com.dralafen.LogUtil;
import androidx.lifecycle.Observer;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VodDetailRefresher implements Observer {
    public final VodDetailActivity activity;

    public VodDetailRefresher(VodDetailActivity vodDetailActivity) {
        this.activity = vodDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        VodDetailActivity activity = this.activity;
        activity.getStateSwitcher().showContent();
        // The observed value itself is never read; every input comes from the activity and its
        // view model.
        if (activity.getNeedReload()) {
            LogUtil.logError("showPresenterData fuck", null, null, 6);
            activity.reloadSections();
            // needReload is read again after reloadSections. Clearing it before the fragment
            // reloads sends later changes down the rebuild path.
            if (activity.getNeedReload() && activity.getPlayFragment().isAdded()) {
                LogUtil.logError("fragment reload", null, null, 6);
                activity.setNeedReload(false);
                VodPlayFragment playFragment = activity.getPlayFragment();
                LogUtil.logError("#vf# reloadData", null, null, 6);
                // urlRefreshed is posted before loadData(true), so its observers get the signal
                // ahead of the player reload.
                activity.getViewModel().getUrlRefreshed().post(Unit.INSTANCE);
                playFragment.loadData(true);
            }
        } else {
            Fragment fragment = activity.getPlayFragment();
            String sub = activity.getViewModel().playUrl;
            // The play URL reaches the fragment as its "sub" argument, and setArguments replaces
            // any arguments set earlier.
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("sub", sub)));
            LogUtil.logError("#vf# - with", null, null, 6);
            VodDetailViewModel viewModel = activity.getViewModel();
            VodDetail vodDetail = viewModel.vodDetail;
            VodState currentState = viewModel.vodState.getValue();
            // A missing state is replaced by a new VodState, so reading favor does not fail on
            // null.
            VodState vodState = currentState == null ? new VodState() : currentState;
            List<VodPlaySourcesItem> sources = viewModel.getPlaySources();
            List<VodEpisodeItem> episodes = viewModel.getEpisodes();
            PageSectionBlocks recommendBlocks = viewModel.recommendBlocks;
            ArrayList sections = new ArrayList<>();
            // The detail section gets the "vodDetailTop" key only when AdParser reports that ad as
            // enabled, and an empty key otherwise.
            String topAdKey = !AdParser.isEnabled("vodDetailTop") ? "" : "vodDetailTop";
            boolean favor = vodState.isFavor();
            // Section order: detail, sources, episodes, the optional detail ad, recommend items,
            // then one closing footer.
            sections.add(new SectionVodDetail(vodDetail, favor, topAdKey));
            sections.add(new SectionVodSource(sources, ""));
            sections.add(new SectionVodEpisode(episodes, ""));
            SectionVodAd ad = new SectionVodAd("vodDetail");
            Object adSection = ad;
            if (adSection instanceof Section1) {
                Section1 section = (Section1) adSection;
                adSection = new SectionVodRecommend(section.getHeader(), section.getData());
            } else if (adSection instanceof Section2) {
                Section2 section = (Section2) adSection;
                adSection = new SectionVodRecommend(section.getHeader(), section.getData());
            } else if (!AdParser.canShow(ad)) {
                adSection = null;
            }
            if (adSection != null) {
                sections.add(adSection);
            }
            // Convert the recommend blocks to sections; unsupported items are skipped
            if (recommendBlocks != null) {
                Iterable blocks = recommendBlocks.getBlocks();
                if (blocks != null) {
                    Iterator iterator = blocks.iterator();
                    while (iterator.hasNext()) {
                        // Section1 or Section2 becomes a SectionVodRecommend with the same header
                        // and data. A SectionVodAd stays only if canShow allows it, a
                        // SectionFooter is kept as is, and any other type is dropped. For example,
                        // blocks [Section1, another type, a SectionVodAd that canShow rejects] add
                        // just one SectionVodRecommend.
                        Object item = (VodListItem) iterator.next();
                        if (item instanceof Section1) {
                            Section1 section = (Section1) item;
                            item = new SectionVodRecommend(section.getHeader(), section.getData());
                        } else if (item instanceof Section2) {
                            Section2 section = (Section2) item;
                            item = new SectionVodRecommend(section.getHeader(), section.getData());
                        } else if (item instanceof SectionVodAd) {
                            if (AdParser.canShow((MkSectionItem) item)) {
                                item = (SectionVodAd) item;
                            } else {
                                item = null;
                            }
                        } else if (!(item instanceof SectionFooter)) {
                            item = null;
                        }
                        if (item != null) {
                            sections.add(item);
                        }
                    }
                }
            }
            // A footer closes the list on every build, after whatever the recommend blocks
            // contributed.
            sections.add(new SectionFooter(""));
            // The adapter is cleared and refilled in one pass, so the list mirrors the current
            // view model instead of accumulating sections across changes.
            activity.dataAdapter.clear();
            activity.dataAdapter.addAll(0, sections);
        }
    }
}
