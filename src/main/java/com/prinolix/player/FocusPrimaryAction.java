/*
 * Zero-argument Kotlin function that focuses the group grid when it is shown and otherwise focuses
 * the episode grid.
 */
package com.prinolix.player;

import com.c.player.controller.XuTvBaseVodController;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FocusPrimaryAction extends Lambda implements Function0 {
    public final XuTvBaseVodController controller;
    public FocusPrimaryAction(XuTvBaseVodController controller) {
        super(0);
        this.controller = controller;
    }

    public final void perform() {

        // 0 is View.VISIBLE. A group grid that is INVISIBLE or GONE makes focus go to the episode
        // grid.
        if (this.controller.groupGrid.getVisibility() == 0) {
            this.controller.groupGrid.requestFocus();
        } else {
            this.controller.episodeGrid.requestFocus();
        }

    }

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
