/*
 * Zero-argument Kotlin function that requests focus for the controller's bitrate tab when invoked
 * and returns Unit.
 */
package com.prinolix.player;

import com.c.player.controller.XuTvBaseVodController;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RequestFocusAction extends Lambda implements Function0 {
    public final XuTvBaseVodController controller;
    public RequestFocusAction(XuTvBaseVodController controller) {
        super(0);
        this.controller = controller;
    }

    public final void perform() {
        this.controller.tabBitrate.requestFocus();
    }

    /**
     * This is the Function0 entry point, which runs perform.
     */
    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
