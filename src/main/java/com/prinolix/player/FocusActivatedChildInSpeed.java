/*
 * Zero-argument Kotlin function that goes through the direct children of the controller's boxSpeed
 * container and requests focus for each child whose activated flag is set. invoke runs this and
 * returns Unit.
 */
package com.prinolix.player;

import android.view.View;
import android.view.ViewGroup;

import com.c.player.controller.XuTvBaseVodController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FocusActivatedChildInSpeed extends Lambda implements Function0 {
    public final XuTvBaseVodController controller;
    public FocusActivatedChildInSpeed(XuTvBaseVodController controller) {
        super(0);
        this.controller = controller;
    }

    public final void perform() {
        ViewGroup box = this.controller.boxSpeed;
        int index = 0;

        // The child count is read once. Activated children receive requestFocus in index order,
        // and with no activated child focus stays where it was.
        for(int count = box.getChildCount(); index < count; ++index) {
            View child = box.getChildAt(index);
            // Throws if a null child comes back for an index within the count.
            Intrinsics.checkNotNullExpressionValue(child, "getChildAt(index)");
            if (child.isActivated()) {
                child.requestFocus();
            }
        }

    }

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
