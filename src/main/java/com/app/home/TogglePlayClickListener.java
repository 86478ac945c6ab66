/*
 * Shared click listener whose type decides how $this is cast. Type 0 treats it as a RankFragment,
 * which shows its loading status and calls refreshData(true). Any other type treats it as an
 * XuTvAdController and toggles playback. A mismatched object and type throws ClassCastException on
 * click.
 */
package com.app.home;

import android.view.View;

import com.c.player.controller.XuTvAdController;


public final class TogglePlayClickListener implements View.OnClickListener {
    public final int type;
    public final Object $this;

    public TogglePlayClickListener(Object obj, int i) {
        this.type = i;
        this.$this = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                RankFragment fragment = (RankFragment) this.$this;
                fragment.getStatusView().showLoading();
                fragment.refreshData(true);
                return;
            }
            default: {
                XuTvAdController controller = (XuTvAdController) this.$this;
                controller.togglePlay();
                return;
            }
        }
    }
}
