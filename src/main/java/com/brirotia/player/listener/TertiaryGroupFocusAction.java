/*
 * Zero-argument callback that loops over the setup view's coreBox children and calls requestFocus
 * on every one that is activated.
 */
package com.brirotia.player.listener;

import android.view.View;
import android.view.ViewGroup;

import com.c.player.component.XuTvVodSetupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TertiaryGroupFocusAction extends Lambda implements Function0 {
    public final XuTvVodSetupView setupView;

    @Override
    public Object invoke() {
        // Focus the activated child of the group
        ViewGroup coreBox = setupView.coreBox;
        int childCount = coreBox.getChildCount();
        // All children are checked in index order without stopping at a match. If none is
        // activated, the method changes nothing and returns Unit.
        for (int i = 0; i < childCount; i++) {
            View childAt = coreBox.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
            if (childAt.isActivated()) {
                childAt.requestFocus();
            }
        }
        return Unit.INSTANCE;
    }

    public TertiaryGroupFocusAction(XuTvVodSetupView setupView) {
        super(0);
        this.setupView = setupView;
    }
}
