package com.app.home;

import android.view.View;

import com.c.player.controller.XuTvBaseVodController;
import com.dralafen.TextFormatter;
import com.player.settings.PlayerSettings;

import java.util.List;

/**
 * Type 0 expects a TopicFragment2 and refreshes it. Any other type expects an
 * XuTvBaseVodController and cycles the playback speed.
 */
public final class SpeedClickListener implements View.OnClickListener {
    public final int type;
    public final Object $this;

    public SpeedClickListener(Object obj, int i) {
        this.type = i;
        this.$this = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                TopicFragment2 fragment = (TopicFragment2) this.$this;
                fragment.getStatusView().showLoading();
                fragment.refreshData(true);
                return;
            }
            default: {
                XuTvBaseVodController controller = (XuTvBaseVodController) this.$this;
                PlayerSettings settings = PlayerSettings.INSTANCE;
                List<Integer> speedOptions = PlayerSettings.speedOptions;
                // Step to the next speed, wrapping around to the first one
                int next = speedOptions.indexOf(settings.getSpeed()) + 1;
                // With four options and the speed at index 3, next is 4 and wraps to index 0. An
                // unknown speed gives -1 + 1 = 0. speedOptions must not be empty.
                settings.setSpeed(((Number) speedOptions.get(next < 0 || next >= speedOptions.size() ? 0 : next)).intValue());
                // The label is read back from the stored setting after it is written.
                controller.speedText.setText(TextFormatter.formatSpeed(settings.getSpeed()));
                return;
            }
        }
    }
}
