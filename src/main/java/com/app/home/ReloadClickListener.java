/*
 * Retry handler for a ChannelFragment: it shows the loading state through getStateController, then
 * fetches again through loadData(true).
 */
package com.app.home;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final ChannelFragment fragment;

    public ReloadClickListener(ChannelFragment channelFragment) {
        this.fragment = channelFragment;
    }

    @Override
    public final void onClick(View view) {
        ChannelFragment channelFragment = this.fragment;
        channelFragment.getStateController().showLoading();
        channelFragment.loadData(true);
    }
}
