/*
 * One click listener serving two kinds of target, chosen by type. With type 0 the target is a
 * NetflixFragment, which shows its loading state and reloads. With any other type the target is an
 * XuTvVodTitleView. The object passed to the constructor must match the type, because onClick
 * casts $this without checking.
 */
package com.app.home;

import android.view.View;

import com.c.player.component.XuTvVodTitleView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    public final Object $this;

    public SwitchClickListener(Object obj, int i) {
        this.type = i;
        this.$this = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                NetflixFragment fragment = (NetflixFragment) this.$this;
                fragment.getStateHelper().showLoading();
                fragment.loadData(true);
                return;
            }
            default: {
                // Leave full screen when the title bar is clicked
                XuTvVodTitleView titleView = (XuTvVodTitleView) this.$this;
                // Nothing happens unless the view's context leads to an Activity and the control
                // wrapper reports full screen.
                if (PlayerUtils.scanForActivity(titleView.getContext()) != null) {
                    ControlWrapper controlWrapper = titleView.controlWrapper;
                    if (controlWrapper != null && controlWrapper.isFullScreen()) {
                        ControlWrapper wrapper = titleView.controlWrapper;
                        if (wrapper != null) {
                            wrapper.stopFullScreen();
                        }
                    }
                }
                return;
            }
        }
    }
}
