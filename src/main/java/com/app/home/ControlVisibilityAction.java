/*
 * Reacts to a visibility code, logged under "setup", and moves focus in VodPlayFragment when the
 * code means hidden and the player is fullscreen. A visible code only logs. When hidden in
 * fullscreen, focus goes to the retry view of a visible data or vod error view, to the replay view
 * of a visible complete view, or else to the binding's player view.
 */
package com.app.home;

import kotlin.Unit;
import com.c.player.component.XuTvDataErrorView;
import com.c.player.component.XuTvVodCompleteView;
import com.c.player.component.XuTvVodErrorView;
import com.dralafen.LogUtil;
import com.view.binding.VideoPlayerBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.belviren.tv.callbacks.MathLogHelper;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.BaseVideoView;

public final class ControlVisibilityAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final VideoPlayerBinding $this_apply;
    public final VodPlayFragment this$0;

    public final void onVisibilityChanged(int visibility) {
        MathLogHelper.logMessage("setup --- ", visibility, null, null, 6);
        // 0 is View.VISIBLE; any other value, such as INVISIBLE (4) or GONE (8), is treated as
        // hidden.
        if (visibility == 0) {
            LogUtil.logError("setup show", null, null, 6);
            return;
        }
        StringBuilder builder = new StringBuilder("setup hide isFullScreen ");
        BaseVideoView baseVideoView = this.this$0.videoView;
        // An unset videoView throws an uninitialized-property exception rather than returning, so
        // this must only run after the player view has been set up.
        if (baseVideoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
            throw null;
        }
        LogUtil.logError(builder.append(baseVideoView.isFullScreen()).toString(), null, null, 6);
        BaseVideoView baseVideoView2 = this.this$0.videoView;
        if (baseVideoView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideoView");
            throw null;
        }
        // Outside fullscreen the method stops after logging and moves no focus.
        if (!baseVideoView2.isFullScreen()) {
            return;
        }
        // focus goes to the first visible overlay, else back to the player
        if (this.this$0.getDataErrorView().getVisibility() == 0) {
            XuTvDataErrorView dataErrorView = this.this$0.getDataErrorView();
            ControlWrapper controlWrapper = dataErrorView.controlWrapper;
            // Each overlay checks its own controlWrapper; if it is missing or not fullscreen,
            // focus is left unchanged and the later branches are not tried.
            if (controlWrapper != null && controlWrapper.isFullScreen()) {
                dataErrorView.retryLayout.requestFocus();
            }
        } else if (this.this$0.getVodErrorView().getVisibility() == 0) {
            XuTvVodErrorView vodErrorView = this.this$0.getVodErrorView();
            ControlWrapper controlWrapper = vodErrorView.controlWrapper;
            if (controlWrapper != null && controlWrapper.isFullScreen()) {
                vodErrorView.retryView.requestFocus();
            }
        } else if (this.this$0.getCompleteView().getVisibility() == 0) {
            XuTvVodCompleteView completeView = this.this$0.getCompleteView();
            ControlWrapper controlWrapper = completeView.controlWrapper;
            if (controlWrapper != null && controlWrapper.isFullScreen()) {
                completeView.replyView.requestFocus();
            }
        } else {
            // $this_apply is the VideoPlayerBinding passed to the constructor, so focus returns to
            // its player view.
            this.$this_apply.player.requestFocus();
        }
    }

    public ControlVisibilityAction(VodPlayFragment vodPlayFragment, VideoPlayerBinding videoPlayerBinding) {
        super(1);
        this.this$0 = vodPlayFragment;
        this.$this_apply = videoPlayerBinding;
    }

    @Override
    public Unit invoke(Integer visibility) {
        onVisibilityChanged(visibility);
        return Unit.INSTANCE;
    }
}
