/*
 * Presenter for message tabs. onCreateViewHolder inflates item_tab_msg and caches five child views
 * in a holder. It attaches a focus listener for the title indicator and an activated-state
 * listener for the extra layout. onBindViewHolder fills the title, total and unread texts from a
 * MsgTab and sets the extra layout's visibility from its selected flag. After binding, activation
 * changes reported by the XuLinearLayout can change that visibility again.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.MsgTab;
import com.c.ui.widget.IndicatorTextView;
import com.c.ui.widget.XuLinearLayout;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class MsgTabPresenter extends Presenter {

    /**
     * Inner class holding the enclosing presenter. The layout must supply each id with the type it
     * is cast to, such as lyt_tab as an XuLinearLayout, or construction fails.
     */
    public final class MsgTabViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final XuLinearLayout tabLayout;
        @NotNull
        public final LinearLayout extLayout;
        @NotNull
        public final IndicatorTextView titleView;
        @NotNull
        public final TextView totalView;
        @NotNull
        public final TextView unreadView;

        public MsgTabViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_tab);
            this.tabLayout = (XuLinearLayout) findViewById;
            findViewById = view.findViewById(R.id.lyt_ext);
            this.extLayout = (LinearLayout) findViewById;
            findViewById = view.findViewById(R.id.tab_main_title);
            this.titleView = (IndicatorTextView) findViewById;
            findViewById = view.findViewById(R.id.tab_total);
            this.totalView = (TextView) findViewById;
            findViewById = view.findViewById(R.id.tab_unread);
            this.unreadView = (TextView) findViewById;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        if (item instanceof MsgTab) {
            MsgTabViewHolder msgTabViewHolder = (MsgTabViewHolder) viewHolder;
            MsgTab msgTab = (MsgTab) item;
            msgTabViewHolder.titleView.setText(msgTab.getName());
            msgTabViewHolder.totalView.setText(msgTab.getTotalText());
            // Example: 0 unread sets the badge to GONE and 3 makes it VISIBLE; the badge text is
            // set in both cases.
            boolean z = msgTab.getUnread() > 0;
            msgTabViewHolder.unreadView.setVisibility(z ? 0 : 8);
            msgTabViewHolder.unreadView.setText(msgTab.getUnreadText());
            // Sets the extra layout from the item's selection state at bind time;
            // MsgTabActivatedListener may overwrite this when the tab's activated state changes.
            msgTabViewHolder.extLayout.setVisibility(msgTab.isSelected() ? 0 : 8);
        }
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_tab_msg, viewGroup, false);
        MsgTabViewHolder msgTabViewHolder = new MsgTabViewHolder(inflate);
        msgTabViewHolder.tabLayout.setOnFocusChangeListener(new MsgTabFocusListener(msgTabViewHolder));
        // Both listeners sit on the same tab layout: focus changes the indicator, and activation
        // changes extLayout.
        msgTabViewHolder.tabLayout.setOnActivatedStateChangedListener(new MsgTabActivatedListener(msgTabViewHolder));
        return msgTabViewHolder;
    }
}
