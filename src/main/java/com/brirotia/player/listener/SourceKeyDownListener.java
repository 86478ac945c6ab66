/*
 * Down-key action that moves focus to the source tab of the setup view given at construction, with
 * no visibility check.
 */
package com.brirotia.player.listener;

import com.c.player.component.XuTvVodSetupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 聚焦源选项卡
 */
public final class SourceKeyDownListener extends Lambda implements Function0 {
    public final XuTvVodSetupView setupView;

    public SourceKeyDownListener(XuTvVodSetupView view) {
        super(0);
        this.setupView = view;
    }

    @Override
    public Object invoke() {
        // Generic entry point; runs the focus move and returns Unit.
        moveFocus();
        return Unit.INSTANCE;
    }

    public final void moveFocus() {
        setupView.tabSource.requestFocus();
    }
}
