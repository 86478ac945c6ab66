/*
 * Presenter for main tab labels built on IndicatorTextView. onCreateViewHolder inflates the tab
 * layout and attaches a TabFocusListener built from the new holder, so gaining focus shows the
 * tab's indicator and losing it hides it. onBindViewHolder only copies the Tab item's text.
 * Because the listener is set at creation, it stays with the holder through every rebind.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.c.data.Tab;
import com.c.ui.widget.IndicatorTextView;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class MainTabPresenter extends Presenter {
    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if(item instanceof Tab) {
            // The cast assumes the holder came from this presenter's onCreateViewHolder.
            MainTabViewHolder tabViewHolder = (MainTabViewHolder)viewHolder;
            tabViewHolder.tab.setText(((Tab)item).getText()); // 设置 tab 的文本信息
        }
    }

    @NotNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_main_tab, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        MainTabViewHolder vh = new MainTabViewHolder(view);
        // Must use the MainTabViewHolder constructor of TabFocusListener, because its
        // onFocusChange reads only the main-tab holder field.
        vh.tab.setOnFocusChangeListener(new TabFocusListener(vh));
        return vh;
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public final class MainTabViewHolder extends Presenter.ViewHolder {
        public final IndicatorTextView tab;

        public MainTabViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tab_main_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tab_main_title)");
            this.tab = (IndicatorTextView) findViewById; //将菜单栏绑定到view id
        }
    }
}
