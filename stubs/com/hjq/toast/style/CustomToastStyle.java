package com.hjq.toast.style;

import android.view.Gravity;

/**
 * Stand-in for the Toaster library's layout style (the library isn't served by any registry): the
 * layout to inflate and where on screen the toast sits.
 */
public class CustomToastStyle {

    private final int layoutId;
    private final int gravity;
    private final int xOffset;
    private final int yOffset;

    public CustomToastStyle(int layoutId) {
        this(layoutId, Gravity.CENTER, 0, 0);
    }

    public CustomToastStyle(int layoutId, int gravity, int xOffset, int yOffset) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getGravity() {
        return gravity;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }
}
