/*
 * Binds VipItem goods into leanback cards that show a price, a struck-through original price, a
 * title, an optional tag and a background. onCreateViewHolder builds each card once, caches its
 * views in a VipViewHolder and attaches a focus listener and an activation callback to goodLayout.
 * Both listeners close over that holder, so they stay valid when the card is rebound and are not
 * attached again on bind. They share the tip text: focus shows it only on a card that is not
 * activated, and any activation change hides it and swaps the plain and active backgrounds.
 */
package com.Q1;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.layout.BuilderFinisher;
import kotlin.Unit;
import com.c.data.VipItem;
import com.c.ui.widget.XuConstraintLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;

public final class VipPresenter extends Presenter {
    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof VipItem) {
            final VipViewHolder vipViewHolder = (VipViewHolder) viewHolder;
            vipViewHolder.priceText.setText(((VipItem) item).getPriceText());
            // The original price is wrapped in a StrikethroughSpan that covers the whole text.
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, and the SpannedString copy hands the
            // TextView an immutable result.
            vipViewHolder.originPriceText.setText(new SpannedString(new SpannableStringBuilder().append((CharSequence) ((VipItem) item).getOriginalPriceText(), new StrikethroughSpan(), 17)));
            vipViewHolder.titleText.setText(((VipItem) item).getTitle());
            vipViewHolder.tagText.setText(((VipItem) item).getDescriptionText());
            // An empty description hides the tag (GONE, 8) instead of leaving a blank label, and
            // any non-empty text shows it (VISIBLE, 0).
            vipViewHolder.tagText.setVisibility(((VipItem) item).getDescriptionText().length() > 0 ? 0 : 8);
            // getIndexRes supplies the resource for the plain background, while the active
            // background is not changed during binding.
            vipViewHolder.bgLayout.setBackgroundResource(((VipItem) item).getIndexRes());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_vip_good, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        VipViewHolder vipViewHolder = new VipViewHolder(inflate);
        // Listeners are attached here rather than in onBindViewHolder so that each card gets them
        // exactly once, however often it is rebound.
        vipViewHolder.goodLayout.setOnFocusChangeListener(new VipGoodFocusListener(vipViewHolder));
        vipViewHolder.goodLayout.setOnActivatedStateChangedListener(new Function1() {
            @Override
            public Object invoke(Object value) {
                // For example, when activated is true the card shows activeBgLayout and hides
                // bgLayout, and false does the reverse. In both cases the tip is hidden, and it
                // reappears only when the focus listener next fires with focus on a card that is
                // not activated.
                boolean activated = ((Boolean) value).booleanValue();
                vipViewHolder.bgLayout.setVisibility(!activated ? 0 : 8);
                vipViewHolder.activeBgLayout.setVisibility(!activated ? 8 : 0);
                vipViewHolder.tipText.setVisibility(8);
                return Unit.INSTANCE;
            }
        });
        return vipViewHolder;
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    /**
     * Holds the card's views, each found once in the constructor, and each lookup throws if its id
     * is absent from the inflated layout.
     */
    public final class VipViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final FrameLayout activeBgLayout;
        @NotNull
        public final FrameLayout bgLayout;
        @NotNull
        public final XuConstraintLayout goodLayout;
        @NotNull
        public final TextView originPriceText;
        @NotNull
        public final TextView priceText;
        @NotNull
        public final TextView tagText;
        @NotNull
        public final TextView tipText;
        @NotNull
        public final TextView titleText;

        public VipViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_good);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lyt_good)");
            this.goodLayout = (XuConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.lyt_bg);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.lyt_bg)");
            this.bgLayout = (FrameLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.lyt_bg_active);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.lyt_bg_active)");
            this.activeBgLayout = (FrameLayout) findViewById3;
            View findViewById4 = view.findViewById(R.id.txt_price);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.txt_price)");
            this.priceText = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.txt_origin_price);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.txt_origin_price)");
            this.originPriceText = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.txt_title);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.txt_title)");
            this.titleText = (TextView) findViewById6;
            View findViewById7 = view.findViewById(R.id.txt_tag);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.txt_tag)");
            this.tagText = (TextView) findViewById7;
            View findViewById8 = view.findViewById(R.id.txt_tip);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.txt_tip)");
            this.tipText = (TextView) findViewById8;
        }
    }
}
