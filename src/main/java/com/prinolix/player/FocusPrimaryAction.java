package com.prinolix.player;

import com.c.player.controller.XuTvBaseVodController;
import com.h4.o;
import com.g4.a;
import com.T3.w;

public final class FocusPrimaryAction extends o implements a {
    public final XuTvBaseVodController controller;
    public FocusPrimaryAction(XuTvBaseVodController controller) {
        super(0);
        this.controller = controller;
    }

    public final void perform() {

        // 0 is View.VISIBLE. The group grid gets focus only while it is visible; otherwise focus
        // falls back to the episode grid.
        if (this.controller.groupGrid.getVisibility() == 0) {
            this.controller.groupGrid.requestFocus();
        } else {
            this.controller.episodeGrid.requestFocus();
        }

    }

    @Override
    public Object invoke() {
        this.perform();
        return w.a;
    }
}
