package com.prinolix.player;

import com.c.player.controller.XuTvBaseVodController;
import com.h4.o;
import com.g4.a;
import com.T3.w;

public final class FocusControlAction extends o implements a {
    public final XuTvBaseVodController controller;
    public FocusControlAction(XuTvBaseVodController controller) {
        super(0);
        this.controller = controller;
    }

    public final void perform() {
        // Always targets the episode grid, with none of the group grid visibility check that
        // FocusPrimaryAction makes.
        this.controller.episodeGrid.requestFocus();
    }

    @Override
    public Object invoke() {
        this.perform();
        return w.a;
    }
}
