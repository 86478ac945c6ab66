/*
 * Zero-argument callback that walks the children of the setup view's speedBox and requests focus
 * on each child whose activated flag is set.
 */
package com.brirotia.player.listener;

import android.view.View;
import android.view.ViewGroup;

import com.c.player.component.XuTvVodSetupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SecondaryGroupFocusAction extends Lambda implements Function0 {
    public final XuTvVodSetupView setupView;

    @Override
    public Object invoke() {
        // Focus the activated child of the group
        ViewGroup speedBox = setupView.speedBox;
        int childCount = speedBox.getChildCount();
        // The loop has no early exit: with two activated children, both receive requestFocus in
        // index order. With none, nothing changes and Unit is still returned.
        for (int i = 0; i < childCount; i++) {
            View childAt = speedBox.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
            if (childAt.isActivated()) {
                childAt.requestFocus();
            }
        }
        return Unit.INSTANCE;
    }

    public SecondaryGroupFocusAction(XuTvVodSetupView setupView) {
        super(0);
        this.setupView = setupView;
    }
}
