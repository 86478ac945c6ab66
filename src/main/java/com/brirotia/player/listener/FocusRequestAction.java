/*
 * Zero-argument callback that moves focus to the setup view's tabBitrate child and returns Unit,
 * so it can be passed wherever a Kotlin Function0 is expected.
 */
package com.brirotia.player.listener;

import com.c.player.component.XuTvVodSetupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocusRequestAction extends Lambda implements Function0 {
    public final XuTvVodSetupView setupView;

    @Override
    public Object invoke() {
        setupView.tabBitrate.requestFocus();
        return Unit.INSTANCE;
    }

    public FocusRequestAction(XuTvVodSetupView setupView) {
        super(0);
        this.setupView = setupView;
    }
}
