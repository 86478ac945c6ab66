/*
 * Builds and fills the detail row of a Leanback list: title, score line, summary, favourite
 * toggle, a strip of labels, an optional ad image and a fragment hosted in the lyt_duck container.
 * onCreateViewHolder inflates the layout, wires five controls to the Callback and makes sure the
 * fragment is placed or shown. onBindViewHolder repeats that fragment check, fills each text with
 * a fallback, loads the labels into the holder's ArrayObjectAdapter, and, when the item names an
 * ad place that AdParser resolves, enqueues a Coil request. That request's AdImageListener decides
 * whether the ad stays visible. The holder also owns the runnable that FocusTipListener posts to
 * hide the tip.
 */
package com.home.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.Presenter;

import com.ads.AdParser;
import androidx.leanback.widget.ArrayObjectAdapter;
import com.c.data.SectionVodDetail;
import com.c.data.StaticImage;
import com.c.data.VodDetail;
import com.c.leanback.ui.ScaleConstraintLayout;
import com.c.leanback.ui.ScaleImgConstraintLayout;
import com.c.marketing.base.ItemInfo;
import com.click.ClickUtils;
import com.dimension.DimensionUtils;
import com.google.android.material.imageview.ShapeableImageView;
import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;
import com.dralafen.LogUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.text.StringUtils;

/**
 * One presenter instance holds a single fragment, and each holder creation and each bind tries to
 * place or show that same instance in lyt_duck.
 */
public final class SectionVodDetailPresenter extends Presenter {
    public @NotNull final FragmentManager fragmentManager;
    public @NotNull final Fragment fragment;
    /**
     * Receives the control clicks and stays null until a caller sets it. Each click handler reads
     * it at click time, so setting it after rows exist still takes effect.
     */
    public @Nullable Callback callback;

    public SectionVodDetailPresenter(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
    }

    @Override
    public @NotNull Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = BuilderFinisher.inflate(parent, "parent", R.layout.lb_section_vod_detail, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        ViewHolder holder = new ViewHolder(view);
        // ClickUtils attaches each Function1 below to its layout; both the vod and full layouts
        // end up in onFullClick.
        ClickUtils.setOnClick(holder.vodLayout, 0L, new VodClick(), 1);
        ClickUtils.setOnClick(holder.fullLayout, 0L, new FullClick(), 1);
        ClickUtils.setOnClick(holder.descLayout, 0L, new DescClick(), 1);
        ClickUtils.setOnClick(holder.favorLayout, 0L, new FavorClick(), 1);
        ClickUtils.setOnClick(holder.feedbackLayout, 0L, new FeedbackClick(), 1);
        // Put the fragment into lyt_duck when it is missing, otherwise show it again
        Fragment find = fragmentManager.findFragmentById(R.id.lyt_duck);
        if (find == null) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.lyt_duck, fragment);
            transaction.commit();
            LogUtil.logError("vf createView replace", null, null, 6);
        } else if (!find.isAdded() || find.isHidden()) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(find);
            transaction.commit();
            LogUtil.logError("vf createView show", null, null, 6);
        }
        return holder;
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof SectionVodDetail) {
            ViewHolder holder = (ViewHolder) viewHolder;
            Fragment find = fragmentManager.findFragmentById(R.id.lyt_duck);
            if (find == null) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.lyt_duck, fragment);
                transaction.commit();
                LogUtil.logError("vf bind add", null, null, 6);
            } else if (!find.isAdded() || find.isHidden()) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(find);
                transaction.commit();
                LogUtil.logError("vf bind show-", null, null, 6);
            }
            // getData() is read again before each field instead of being cached, and each read is
            // null-checked on its own.
            SectionVodDetail data = (SectionVodDetail) item;
            VodDetail detail = data.getData();
            String title;
            // Example: getData() null gives an empty title, the fixed score placeholder and,
            // because the summary becomes "" with length 0, the fixed description text.
            if (detail == null || (title = detail.getTitle()) == null) {
                title = "";
            }
            holder.titleText.setText(title);
            detail = data.getData();
            String kScoreText;
            if (detail == null || (kScoreText = detail.getKScoreText()) == null) {
                kScoreText = "豆瓣：暂无评分";
            }
            holder.doubanText.setText(kScoreText);
            detail = data.getData();
            String summary = detail == null ? null : detail.getSummary();
            if (summary == null) {
                summary = "";
            }
            // A missing summary and an empty one both end up as the fixed description; any
            // non-empty summary is shown verbatim.
            holder.descText.setText(summary.length() == 0 ? "视频内详，直接观看，享受更多精彩内容" : summary);
            // The activated state carries the favourite flag, and FavorClick hands this same view
            // to onFavorClick.
            holder.favorLayout.setActivated(data.isFavor());
            detail = data.getData();
            List labels;
            if (detail == null || (labels = detail.detailLabel()) == null) {
                labels = EmptyList.INSTANCE;
            }
            // A null detailLabel() has already been swapped for the empty list above, so this
            // check cannot fail here.
            Intrinsics.checkNotNullParameter(labels, "labels");
            // Clearing before inserting replaces the previous item's labels instead of appending
            // to them; an empty list leaves the strip empty.
            holder.adBinding.clear();
            holder.adBinding.addAll(0, labels);
            // Posted rather than called directly, so focus is requested after the current bind
            // returns; each bind moves focus to fullLayout.
            holder.fullLayout.post(new Runnable() {
                @Override public void run() {
                    holder.fullLayout.requestFocus();
                }
            });

            String place = data.getAdPlace();
            // getAdPlace() must not return null or this throws; an empty place means no ad and
            // collapses the container.
            Intrinsics.checkNotNullParameter(place, "place");
            if (StringUtils.isEmpty(place)) {
                holder.adLayout.setVisibility(8);
                LogUtil.logError("Top-MK --- no", null, null, 6);
            } else {
                AdParser adParser = AdParser.INSTANCE;
                // A place that AdParser cannot resolve also hides the ad, under its own log tag so
                // the two no-ad cases can be told apart.
                ItemInfo info = AdParser.findItem(place);
                if (info == null) {
                    holder.adLayout.setVisibility(8);
                    LogUtil.logError("Top-MK --- no2", null, null, 6);
                } else {
                    // The container is shown before the image loads. AdImageListener then keeps it
                    // visible and attaches the click handler on success, or sets it GONE on error.
                    holder.adLayout.setVisibility(View.VISIBLE);
                    String linkUrl = info.linkUrl();
                    ImageView adImg = holder.adImage;
                    StaticImage imgInfo = info.imageStatic();
                    Context context = adImg.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The app-wide Coil loader runs the request, and the builder targets adImg, so
                    // the image is drawn straight into the ad view.
                    ImageLoader loader = Coil.imageLoader(context);
                    Context builderContext = adImg.getContext();
                    Intrinsics.checkNotNullExpressionValue(builderContext, "context");
                    ImageRequest.Builder builder = new ImageRequest.Builder(builderContext);
                    builder.data(imgInfo.imageUrl());
                    builder.target(adImg);
                    // The image's group and index are sent as request headers together with its
                    // URL.
                    builder.addHeader("group", imgInfo.getImageGroup());
                    builder.addHeader("imageIndex", imgInfo.imageIndex());
                    builder.listener(new AdImageListener(holder, info, linkUrl));
                    // enqueue returns at once; visibility and click handling are settled later in
                    // AdImageListener's callbacks.
                    loader.enqueue(builder.build());
                }
            }

        }
    }

    /**
     * Each of the five classes below adapts a click to Function1 for ClickUtils. The Object
     * overload casts its argument to View, calls the typed invoke and returns Unit.
     */
    private final class VodClick extends Lambda implements Function1 {
        VodClick() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull View v) {
            Intrinsics.checkNotNullParameter(v, "it");
            // A click on the vod layout is reported as onFullClick, the same callback FullClick
            // uses; nothing happens while callback is null.
            if (callback != null) callback.onFullClick();
        }

    }
    private final class FullClick extends Lambda implements Function1 {
        FullClick() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull View v) {
            Intrinsics.checkNotNullParameter(v, "it");
            if (callback != null) callback.onFullClick();
        }
    }
    private final class DescClick extends Lambda implements Function1 {
        DescClick() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull View v) {
            Intrinsics.checkNotNullParameter(v, "it");
            if (callback != null) callback.onDescClick();
        }
    }
    private final class FavorClick extends Lambda implements Function1 {
        FavorClick() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull View v) {
            Intrinsics.checkNotNullParameter(v, "it");
            // Unlike the other callbacks, this one passes the clicked view on.
            if (callback != null) callback.onFavorClick(v);
        }
    }
    private final class FeedbackClick extends Lambda implements Function1 {
        FeedbackClick() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((View) o);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull View v) {
            Intrinsics.checkNotNullParameter(v, "it");
            if (callback != null) callback.onFeedbackClick();
        }
    }

    /**
     * Holds every view a bind touches, plus two per-holder objects, the label adapter and the
     * tip-hiding runnable. Both are created with the holder and reused across binds.
     */
    public final class ViewHolder extends Presenter.ViewHolder {
        public final @NotNull FrameLayout vodLayout;
        public final @NotNull FrameLayout fullTipLayout;
        public final @NotNull TextView fullTipText;
        public final @NotNull TextView titleText;
        public final @NotNull TextView doubanText;
        public final @NotNull TextView descText;
        public final @NotNull ScaleConstraintLayout descLayout;
        public final @NotNull ScaleConstraintLayout fullLayout;
        public final @NotNull ScaleConstraintLayout favorLayout;
        public final @NotNull ScaleConstraintLayout feedbackLayout;
        public final @NotNull ScaleImgConstraintLayout adLayout;
        public final @NotNull ShapeableImageView adImage;
        /**
         * Feeds the label grid through an ItemBridgeAdapter, with LabelPresenter rendering each
         * label that onBindViewHolder adds.
         */
        public final @NotNull ArrayObjectAdapter adBinding = new ArrayObjectAdapter(new LabelPresenter());
        /**
         * Hides only the tip layout, not the tip text. FocusTipListener posts it with a 4000 ms
         * delay after cancelling any earlier post.
         */
        public final @NotNull Runnable hideFullTipRunnable = new Runnable() {
            @Override public void run() {
                fullTipLayout.setVisibility(View.GONE);
            }
        };

        /**
         * Each findViewById result is null-checked with Intrinsics before the cast, so a layout
         * missing one of these ids fails here, when the holder is built, rather than later during
         * binding.
         */
        public ViewHolder(View view) {
            super(view);
            View lytVod = view.findViewById(R.id.lyt_vod);
            Intrinsics.checkNotNullExpressionValue(lytVod, "view.findViewById(R.id.lyt_vod)");
            this.vodLayout = (FrameLayout) lytVod;
            View listLabel = view.findViewById(R.id.list_label);
            Intrinsics.checkNotNullExpressionValue(listLabel, "view.findViewById(R.id.list_label)");
            // The label grid is configured below but not kept as a field; adBinding is the only
            // handle on its content.
            HorizontalGridView listView = (HorizontalGridView) listLabel;
            View lytFullTip = view.findViewById(R.id.lyt_full_tip);
            Intrinsics.checkNotNullExpressionValue(lytFullTip, "view.findViewById(R.id.lyt_full_tip)");
            this.fullTipLayout = (FrameLayout) lytFullTip;
            View txtFullTip = view.findViewById(R.id.txt_full_tip);
            Intrinsics.checkNotNullExpressionValue(txtFullTip, "view.findViewById(R.id.txt_full_tip)");
            this.fullTipText = (TextView) txtFullTip;
            View txtTitle = view.findViewById(R.id.txt_title);
            Intrinsics.checkNotNullExpressionValue(txtTitle, "view.findViewById(R.id.txt_title)");
            this.titleText = (TextView) txtTitle;
            View txtDouban = view.findViewById(R.id.txt_douban);
            Intrinsics.checkNotNullExpressionValue(txtDouban, "view.findViewById(R.id.txt_douban)");
            this.doubanText = (TextView) txtDouban;
            View txtDesc = view.findViewById(R.id.txt_desc);
            Intrinsics.checkNotNullExpressionValue(txtDesc, "view.findViewById(R.id.txt_desc)");
            this.descText = (TextView) txtDesc;
            View lytDesc = view.findViewById(R.id.lyt_desc);
            Intrinsics.checkNotNullExpressionValue(lytDesc, "view.findViewById(R.id.lyt_desc)");
            this.descLayout = (ScaleConstraintLayout) lytDesc;
            View lytFull = view.findViewById(R.id.lyt_full);
            Intrinsics.checkNotNullExpressionValue(lytFull, "view.findViewById(R.id.lyt_full)");
            this.fullLayout = (ScaleConstraintLayout) lytFull;
            View lytFavor = view.findViewById(R.id.lyt_favor);
            Intrinsics.checkNotNullExpressionValue(lytFavor, "view.findViewById(R.id.lyt_favor)");
            this.favorLayout = (ScaleConstraintLayout) lytFavor;
            View lytFeedback = view.findViewById(R.id.lyt_feedback);
            Intrinsics.checkNotNullExpressionValue(lytFeedback, "view.findViewById(R.id.lyt_feedback)");
            this.feedbackLayout = (ScaleConstraintLayout) lytFeedback;
            View lytAd = view.findViewById(R.id.lyt_detail_ad);
            Intrinsics.checkNotNullExpressionValue(lytAd, "view.findViewById(R.id.lyt_detail_ad)");
            this.adLayout = (ScaleImgConstraintLayout) lytAd;
            View adImg = view.findViewById(R.id.detail_ad);
            Intrinsics.checkNotNullExpressionValue(adImg, "view.findViewById(R.id.detail_ad)");
            this.adImage = (ShapeableImageView) adImg;

            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            Resources res = context.getResources();
            Intrinsics.checkNotNullExpressionValue(res, "resources");
            // The spacing is converted from dp to pixels for this device: 24 between labels
            // horizontally and none vertically.
            listView.setHorizontalSpacing(DimensionUtils.dpToPx(res, 24));
            context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            res = context.getResources();
            Intrinsics.checkNotNullExpressionValue(res, "resources");
            listView.setVerticalSpacing(DimensionUtils.dpToPx(res, 0));
            // The grid reads its labels from adBinding through the bridge adapter, so clearing and
            // refilling adBinding in onBindViewHolder redraws the strip.
            listView.setAdapter(new androidx.leanback.widget.ItemBridgeAdapter(adBinding, null));
            // Focus changes on the vod layout drive the tip; see FocusTipListener.
            vodLayout.setOnFocusChangeListener(new FocusTipListener(this));
        }
    }

    /**
     * Each method matches a control wired in onCreateViewHolder, and onFullClick serves both the
     * vod and full layouts.
     */
    public interface Callback {
        void onDescClick();
        void onFullClick();
        void onFeedbackClick();
        void onFavorClick(@NotNull View view);
    }
}
