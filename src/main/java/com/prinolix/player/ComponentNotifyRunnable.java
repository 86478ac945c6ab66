/*
 * Runnable that, when run, gets the map stored in the controller's field named mControlComponents
 * through ComponentLookup. It then calls onRefresh on each key of that map that implements
 * VodControlListener. Components of any other type are skipped.
 */
package com.prinolix.player;

import com.c.player.controller.XuTvVodStandardController;

import com.util.ComponentLookup;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;

public final class ComponentNotifyRunnable implements Runnable {

    public final XuTvVodStandardController controller;
    public ComponentNotifyRunnable(XuTvVodStandardController controller) {
        super();
        this.controller=controller;
    }

    @Override
    public final void run() {
        BaseVideoController controller = this.controller;
        int INITIAL_STATE = XuTvVodStandardController.INITIAL_STATE;
        // Throws before any lookup if the runnable was built with a null controller.
        Intrinsics.checkNotNullParameter(controller, "this$0");

        // Tell every attached control component that listens for it to refresh
        Iterator iterator = ((Map) ComponentLookup.getFieldValue(controller, "mControlComponents")).entrySet().iterator();
        while (iterator.hasNext()) {
            // The components are the map's keys. The entry values are never read.
            IControlComponent component = (IControlComponent)((Map.Entry)iterator.next()).getKey();
            if (component instanceof VodControlListener) {
                ((VodControlListener)component).onRefresh();
            }
        }

    }
}
