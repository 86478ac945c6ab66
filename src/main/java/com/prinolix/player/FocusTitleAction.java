package com.prinolix.player;

import com.c.player.controller.XuTvBaseVodController;
import com.h4.o;
import com.g4.a;
import com.T3.w;

public final class FocusTitleAction extends o implements a {
    public final XuTvBaseVodController controller;
    public FocusTitleAction(XuTvBaseVodController controller) {
        super(0);
        this.controller = controller;
    }

    public final void perform() {
        // Focus goes to the source tab of the controller given at construction; no visibility
        // check precedes the request.
        this.controller.tabSource.requestFocus();
    }

    @Override
    public Object invoke() {
        this.perform();
        return w.a;
    }
}
