/*
 * LiveData observer that applies each posted scale type to VodPlayFragment's videoView through
 * setScreenScaleType and logs it; while videoView is null, the value is dropped.
 */
package com.app.home;

import com.dralafen.LogUtil;
import kotlin.jvm.internal.Intrinsics;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class ScreenScaleListener implements androidx.lifecycle.Observer {
    public final VodPlayFragment owner;

    @Override
    public final void onChanged(Object value) {
        VodPlayFragment vodPlayFragment = owner;
        Integer num = (Integer) value;
        Intrinsics.checkNotNullParameter(vodPlayFragment, "this$0");
        BaseVideoView baseVideoView = vodPlayFragment.videoView;
        if (baseVideoView != null) {
            // A null value fails this Kotlin not-null check and throws before it is unboxed.
            Intrinsics.checkNotNullExpressionValue(num, "it");
            baseVideoView.setScreenScaleType(num.intValue());
            LogUtil.logError("\u8bbe\u7f6e onScreenChanged " + num, null, null, 6);
        }
    }

    public ScreenScaleListener(VodPlayFragment vodPlayFragment) {
        this.owner = vodPlayFragment;
    }
}
