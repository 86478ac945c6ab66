/*
 * Value callback with two jobs by kind. Kind 0 stores the received string as the help fragment's
 * page key and reloads. Other kinds toggle the VOD player between full screen and the embedded
 * view.
 */
package com.belviren.tv.callbacks;

import com.base.BaseFragment;
import com.dralafen.LogUtil;
import com.app.home.VodPlayFragment;
import com.observer.ValueCallback;

public final class TaggedConsumer implements ValueCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                HelpFragment fragment = (HelpFragment) this.target;
                String key = (String) obj;
                // The key is assigned before loadData runs.
                fragment.pageKey = key;
                fragment.loadData();
                return;
            }
            default: {
                VodPlayFragment fragment = (VodPlayFragment) this.target;
                LogUtil.logError("fragment - full " + obj + " ", null, null, 6);
                // Toggles between full screen and the embedded player.
                if (fragment.mVideoView.isFullScreen()) {
                    fragment.mVideoView.stopFullScreen();
                } else {
                    LogUtil.logError("fragment - full start ", null, null, 6);
                    // Focus moves to the fragment's root view before entering full screen, and the
                    // menu is hidden afterwards. Leaving full screen touches neither.
                    fragment.getBinding().getRoot().requestFocus();
                    fragment.mVideoView.startFullScreen();
                    fragment.showMenu(false);
                }
                return;
            }
        }
    }

    /**
     * The target is a BaseFragment. Kind 0 casts it to HelpFragment and other kinds cast it to
     * VodPlayFragment.
     */
    public TaggedConsumer(BaseFragment p1, int kind) {
        this.kind = kind;
        this.target = p1;
    }
}
