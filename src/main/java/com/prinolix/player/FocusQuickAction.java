package com.prinolix.player;

import com.c.player.controller.XuTvBaseVodController;
import com.h4.o;
import com.g4.a;
import com.T3.w;

public final class FocusQuickAction extends o implements a {
    public final XuTvBaseVodController controller;
    public FocusQuickAction(XuTvBaseVodController controller) {
        super(0);
        this.controller = controller;
    }

    public final void perform() {
        // Sends focus to the episode tab of the controller given at construction; no visibility
        // check is made first.
        this.controller.tabEpisode.requestFocus();
    }

    @Override
    public Object invoke() {
        this.perform();
        return w.a;
    }
}
