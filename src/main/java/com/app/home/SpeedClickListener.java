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
                fragment.getStateViewHolder().showLoading();
                fragment.loadPage(true);
                return;
            }
            default: {
                XuTvBaseVodController controller = (XuTvBaseVodController) this.$this;
                PlayerSettings settings = PlayerSettings.INSTANCE;
                List<Integer> speedOptions = PlayerSettings.speedOptions;
                // Step to the next outro length, wrapping around to the first one
                int next = speedOptions.indexOf(settings.getPlayEnd()) + 1;
                // With four options and the length at index 3, next is 4 and wraps to index 0. An
                // unknown length gives -1 + 1 = 0. speedOptions must not be empty.
                settings.setPlayEnd(((Number) speedOptions.get(next < 0 || next >= speedOptions.size() ? 0 : next)).intValue());
                // The label is read back from the stored setting after it is written.
                controller.textPositionEnd.setText(TextFormatter.format(settings.getPlayEnd()));
                return;
            }
        }
    }
}
