/*
 * Reacts to focus changes on group grid items. The selection state, when present, hears of every
 * change. A gained focus posts a GroupPositionFocusRunnable carrying the item's position to the
 * group grid. IndicatorTextView items show their indicator while focused and hide it otherwise.
 */
package com.brirotia.player.listener;

import android.view.View;

import com.c.player.component.XuTvVodSetupView;
import com.c.ui.widget.IndicatorTextView;
import com.talnotix.listeners.ItemPresenter;
import com.selection.SelectionState;

import org.jetbrains.annotations.NotNull;

/**
 * 分组网格焦点监听器 - 通知TV选择状态管理器，获得焦点时向分组网格投递位置任务，并切换指示器
 */
public final class GroupFocusListener implements ItemPresenter.OnItemFocusListener {
    public final XuTvVodSetupView setupView;

    public GroupFocusListener(XuTvVodSetupView view) {
        this.setupView = view;
    }

    @Override
    public void onItemFocusChanged(@NotNull View view, @NotNull androidx.leanback.widget.Presenter.ViewHolder holder,
                                    @NotNull Object item, boolean hasFocus, int position) {
        SelectionState selectManager = setupView.selectionState;
        // selectionState may be null; then only the posting and indicator steps run.
        if (selectManager != null) selectManager.onFocusChanged(view, hasFocus);
        if (hasFocus) {
            XuTvVodSetupView sv = setupView;
            kotlin.jvm.internal.Ref.IntRef groupPosition = new kotlin.jvm.internal.Ref.IntRef();
            groupPosition.element = position;
            // Posting defers the runnable to the grid's message queue, so it runs after this focus
            // callback returns.
            sv.groupGrid.post(new GroupPositionFocusRunnable(sv, groupPosition));
        }
        if (view instanceof IndicatorTextView) {
            if (hasFocus) {
                ((IndicatorTextView) view).showIndicator();
            } else {
                ((IndicatorTextView) view).hideIndicator();
            }
        }
    }
}
