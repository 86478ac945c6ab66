/*
 * Wraps the controller's finishSetup call in a Runnable that checks for a null controller before
 * calling it.
 */
package com.prinolix.player;

import com.c.player.controller.XuTvVodStandardController;
import kotlin.jvm.internal.Intrinsics;

public final class ControllerUpdateRunnable implements Runnable{

    public final XuTvVodStandardController controller;
    public ControllerUpdateRunnable(XuTvVodStandardController controller) {
        super();
        this.controller=controller;
    }

    @Override
    public final void run() {
        XuTvVodStandardController controller = this.controller;

        // Throws before finishSetup if the held controller is null.
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.finishSetup();
    }
}
