/*
 * Zero-argument Kotlin function that requests focus for the controller's episode tab when invoked
 * and returns Unit.
 */
package com.prinolix.player;

import com.c.player.controller.XuTvBaseVodController;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FocusQuickAction extends Lambda implements Function0 {
    public final XuTvBaseVodController controller;
    public FocusQuickAction(XuTvBaseVodController controller) {
        super(0);
        this.controller = controller;
    }

    public final void perform() {
        this.controller.tabEpisode.requestFocus();
    }

    /**
     * This is the Function0 entry point, which delegates to perform.
     */
    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
