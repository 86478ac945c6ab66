/*
 * Zero-argument Kotlin function that, when invoked, requests focus for the controller's episode
 * grid and returns Unit.
 */
package com.prinolix.player;

import com.c.player.controller.XuTvBaseVodController;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FocusControlAction extends Lambda implements Function0 {
    public final XuTvBaseVodController controller;
    public FocusControlAction(XuTvBaseVodController controller) {
        super(0);
        this.controller = controller;
    }

    public final void perform() {
        this.controller.episodeGrid.requestFocus();
    }

    /**
     * This is the Function0 entry point. It delegates to perform and hands back Unit.
     */
    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
