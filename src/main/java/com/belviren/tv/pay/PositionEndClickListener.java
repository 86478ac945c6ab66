package com.belviren.tv.pay;

import android.view.View;

import com.belviren.tv.user.VipActivity;
import com.c.player.component.XuTvVodSetupView;
import com.dralafen.TextFormatter;
import com.player.settings.PlayerSettings;

import java.util.List;

/**
 * Click listener of two screens: kind 0 reloads the VIP page; any other kind steps the player setup
 * panel's outro length to the next option, wrapping around to the first.
 */
public final class PositionEndClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PositionEndClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            ((VipActivity) this.target).initLayout(true);
            return;
        }
        XuTvVodSetupView setupView = (XuTvVodSetupView) this.target;
        PlayerSettings settings = PlayerSettings.INSTANCE;
        List<Integer> options = PlayerSettings.speedOptions;
        int next = options.indexOf(settings.getPlayEnd()) + 1;
        settings.setPlayEnd(options.get(next < 0 || next >= options.size() ? 0 : next));
        setupView.getPositionEndText().setText(TextFormatter.formatTime(settings.getPlayEnd()));
    }
}
