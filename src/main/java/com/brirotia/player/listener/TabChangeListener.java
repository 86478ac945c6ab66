/*
 * Two-argument tab callback that forwards a view and its focus flag to the setup view's selection
 * state. It does nothing when that state is null.
 */
package com.brirotia.player.listener;

import android.view.View;

import com.c.player.component.XuTvVodSetupView;
import com.selection.SelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 通知TV选择状态管理器焦点视图变化
 */
public final class TabChangeListener extends Lambda implements Function2 {
    public final XuTvVodSetupView setupView;

    public TabChangeListener(XuTvVodSetupView view) {
        super(2);
        this.setupView = view;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // The second argument is unboxed, so a null Boolean throws NullPointerException.
        invoke((View) first, ((Boolean) second).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View selected, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        SelectionState stateManager = setupView.selectionState;
        // selectionState is read on every call, so a state set after construction is still used.
        if (stateManager != null) stateManager.onFocusChanged(selected, hasFocus);
    }
}
