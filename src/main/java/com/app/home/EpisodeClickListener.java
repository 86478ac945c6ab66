/*
 * Opens the episode menu of the given VodPlayFragment on every click and ignores the clicked view,
 * so one instance can serve any view.
 */
package com.app.home;

import android.view.View;

public final class EpisodeClickListener implements View.OnClickListener {
    public final VodPlayFragment fragment;

    public EpisodeClickListener(VodPlayFragment vodPlayFragment) {
        this.fragment = vodPlayFragment;
    }

    @Override
    public final void onClick(View view) {
        VodPlayFragment vodPlayFragment = this.fragment;
        vodPlayFragment.showMenu("episode");
    }
}
