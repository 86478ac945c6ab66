/*
 * Value callback with two jobs chosen by kind, both ignoring the incoming value. Kind 0 restores
 * the main activity's top area: it focuses the tab grid, shows the top layout and hides the bar
 * background. Other kinds save the VOD player's current position into the detail view model.
 */
package com.belviren.tv.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.belviren.tv.main.MainActivity;
import com.dralafen.LogUtil;
import com.app.home.VodDetailViewModel;
import com.app.home.VodPlayFragment;
import com.observer.ValueCallback;

import xyz.doikki.videoplayer.player.BaseVideoView;

public final class FocusOrPositionCallback implements ValueCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                activity.getTabGrid().requestFocus();
                View lytTop = activity.getLytTop();
                lytTop.setVisibility(View.VISIBLE);
                View barBg = activity.getBarBg();
                barBg.setVisibility(View.GONE);
                return;
            }
            default: {
                VodPlayFragment fragment = (VodPlayFragment) this.target;
                BaseVideoView videoView = fragment.mVideoView;
                // Remember the playback position in seconds once past the first second.
                if (videoView != null && videoView.getCurrentPosition() > 1000L) {
                    VodDetailViewModel viewModel = fragment.getViewModel();
                    // Milliseconds are divided by 1000 with truncation, so 65432 ms becomes 65 s.
                    // The check above skips positions of one second or less.
                    int position = (int) (fragment.mVideoView.getCurrentPosition() / 1000L);
                    LogUtil.logError("vodt last position " + position, null, null, 6);
                    // When the check fails, lastPosition is left unchanged and keeps any earlier
                    // saved value.
                    viewModel.lastPosition = position;
                }
                return;
            }
        }
    }

    public FocusOrPositionCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
