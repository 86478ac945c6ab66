/*
 * Click handler that advances the play-start value in PlayerSettings to the next entry of
 * speedOptions, wrapping to the first. It then shows the new value in positionStartText through
 * TextFormatter.format.
 */
package com.brirotia.player.listener;

import android.view.View;

import com.c.player.component.XuTvVodSetupView;
import com.dralafen.TextFormatter;
import com.player.settings.PlayerSettings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SetupOptionCycleListener implements View.OnClickListener {
    public final XuTvVodSetupView setupView;

    @Override
    public final void onClick(View view) {
        XuTvVodSetupView setupView = this.setupView;
        int defaultValue = XuTvVodSetupView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(setupView, "this$0");
        PlayerSettings playerSettings = PlayerSettings.INSTANCE;
        List<Integer> speedOptions = PlayerSettings.speedOptions;
        // Step to the next option, wrapping around to the first
        int nextIndex = speedOptions.indexOf(playerSettings.getPlayStart2()) + 1;
        // Example: with options [0, 30, 60], a current value of 30 gives index 2 and so 60. A
        // current value of 60 gives 3, which is out of range, so 0. A value not in the list gives
        // -1 + 1 = 0, so the first entry. The list must not be empty.
        playerSettings.setPlayStart(((Number) speedOptions.get(nextIndex < 0 || nextIndex >= speedOptions.size() ? 0 : nextIndex)).intValue());
        setupView.positionStartText.setText(TextFormatter.format(playerSettings.getPlayStart2()));
    }

    public SetupOptionCycleListener(XuTvVodSetupView setupView) {
        this.setupView = setupView;
    }
}
