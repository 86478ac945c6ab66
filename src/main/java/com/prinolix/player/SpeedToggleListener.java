/*
 * Click listener that advances the PlayerSettings play-start value to the next entry of
 * speedOptions. It then writes the value read back from settings, formatted by TextFormatter, into
 * the controller's textPositionStart view.
 */
package com.prinolix.player;

import android.view.View;

import com.c.player.controller.XuTvBaseVodController;
import kotlin.jvm.internal.Intrinsics;
import com.player.settings.PlayerSettings;
import com.dralafen.TextFormatter;

import java.util.List;

public final class SpeedToggleListener implements View.OnClickListener {
    public final XuTvBaseVodController controller;
    public SpeedToggleListener(XuTvBaseVodController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        XuTvBaseVodController controller = this.controller;
        int INITIAL_INDEX = XuTvBaseVodController.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        PlayerSettings settings = PlayerSettings.INSTANCE;
        List<Integer> options = PlayerSettings.speedOptions;
        // indexOf returns -1 for a value not in the list, so nextIndex becomes 0 and the first
        // option is picked. With three options and current index 2, nextIndex 3 is out of range
        // and option 0 is chosen. An empty list makes get(0) throw.
        int currentIndex = options.indexOf(settings.getPlayStart2());
        int nextIndex = (currentIndex + 1);
        // Step to the next option, wrapping back to the first one past the end
        int nextSpeed = (nextIndex >= 0 && nextIndex < options.size()) ? options.get(nextIndex) : options.get(0);

        settings.setPlayStart(nextSpeed);

        // The text shows whatever getPlayStart2 returns after the update, not the local nextSpeed.
        controller.textPositionStart.setText(
                TextFormatter.format(
                        PlayerSettings.INSTANCE.getPlayStart2()
                )
        );
    }
}
