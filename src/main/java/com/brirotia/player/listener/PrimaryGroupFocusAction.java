/*
 * Zero-argument callback that scans the children of the setup view's screenBox and requests focus
 * on those marked activated.
 */
package com.brirotia.player.listener;

import android.view.View;
import android.view.ViewGroup;

import com.c.player.component.XuTvVodSetupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrimaryGroupFocusAction extends Lambda implements Function0 {
    public final XuTvVodSetupView setupView;

    @Override
    public Object invoke() {
        // Focus the activated child of the group
        ViewGroup screenBox = setupView.screenBox;
        int childCount = screenBox.getChildCount();
        // Every activated child gets a request, not just the first. With several activated, each
        // request follows the previous one; with none, focus stays where it was.
        for (int i = 0; i < childCount; i++) {
            View childAt = screenBox.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(index)");
            if (childAt.isActivated()) {
                childAt.requestFocus();
            }
        }
        return Unit.INSTANCE;
    }

    public PrimaryGroupFocusAction(XuTvVodSetupView setupView) {
        super(0);
        this.setupView = setupView;
    }
}
