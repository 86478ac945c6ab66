/*
 * Retry handler for a HomeFragment: it shows the loading state first, then fetches again through
 * loadData(true).
 */
package com.app.home;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public RetryClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        homeFragment.getStateController().showLoading();
        homeFragment.loadData(true);
    }
}
