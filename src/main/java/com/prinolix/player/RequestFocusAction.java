package com.prinolix.player;

import com.c.player.controller.XuTvBaseVodController;
import com.h4.o;
import com.g4.a;
import com.T3.w;

public final class RequestFocusAction extends o implements a {
    public final XuTvBaseVodController controller;
    public RequestFocusAction(XuTvBaseVodController controller) {
        super(0);
        this.controller = controller;
    }

    /**
     * Moves focus to the bitrate tab of the controller given at construction; nothing else
     * changes.
     */
    public final void perform() {
        this.controller.tabBitrate.requestFocus();
    }

    @Override
    public Object invoke() {
        this.perform();
        return w.a;
    }
}
