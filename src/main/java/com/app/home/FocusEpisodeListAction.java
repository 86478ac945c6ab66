/*
 * Moves focus to the episode list of a VodDetailActivity when invoked as a no-argument function
 * and returns Unit. It does nothing when the activity has no list_episode view.
 */
package com.app.home;

import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;

import com.belviren.tv.video.VodDetailActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.tormedex.tvd1.R;
import kotlin.Unit;

public final class FocusEpisodeListAction extends Lambda implements Function0 {
    public final VodDetailActivity activity;

    public FocusEpisodeListAction(VodDetailActivity vodDetailActivity) {
        super(0);
        this.activity = vodDetailActivity;
    }

    @Override
    public Object invoke() {
        requestEpisodeFocus();
        return Unit.INSTANCE;
    }

    public final void requestEpisodeFocus() {
        // findViewById returns null when the layout lacks this id, hence the check before
        // requestFocus.
        ViewGroup group = (HorizontalGridView) this.activity.findViewById(R.id.list_episode);
        if (group != null) {
            group.requestFocus();
        }
    }
}
