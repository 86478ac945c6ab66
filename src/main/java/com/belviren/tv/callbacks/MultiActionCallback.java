/*
 * Value callback with three jobs by kind, all ignoring the incoming value. Kind 0 focuses the main
 * tab grid and hides the bar background. Kind 1 either plays the VOD fragment's current URL or
 * routes it through the limit policy. Other kinds show the top view's user area only while no
 * bound login exists.
 */
package com.belviren.tv.callbacks;

import android.view.View;

import com.belviren.tv.main.MainActivity;
import com.c.data.LimitPolicy;
import com.c.ui.widget.PageCommonTopView;
import com.dralafen.LogUtil;
import com.app.home.VodPlayFragment;
import com.observer.ValueCallback;
import com.jalderen.limit.LimitPolicies;
import com.jalderen.limit.UserSession;

public final class MultiActionCallback implements ValueCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                activity.getTabGrid().requestFocus();
                View barBg = activity.getBarBg();
                barBg.setVisibility(View.GONE);
                return;
            }
            case 1: {
                VodPlayFragment fragment = (VodPlayFragment) this.target;
                String url = fragment.getViewModel().playUrl;
                LogUtil.logError("fragment - change ", null, null, 6);
                // playNow stays true unless the redirect branch below takes over the URL.
                boolean playNow = true;
                // A redirected source is checked against the limit policy before it plays.
                if (fragment.getViewModel().getRedirect() && LogUtil.isRedirectUrl(url)) {
                    String vodId = fragment.getViewModel().getVodId();
                    LimitPolicy policy = LimitPolicies.getPolicy(vodId, fragment.getViewModel().getPlaySource());
                    LogUtil.logError("redirect  " + vodId + " | " + policy.getState(), null, null, 6);
                    // A false policy state means the limit applies, so the fragment enforces it. A
                    // true state lets the view model run its redirect instead. Either way the URL
                    // is not played directly here.
                    if (!policy.getState()) {
                        fragment.applyLimitPolicy(policy);
                    } else {
                        fragment.getViewModel().redirect();
                    }
                    playNow = false;
                }
                if (playNow) {
                    // The URL is re-read from the view model rather than taken from the local
                    // copy, and the menu is hidden after playUrl is called.
                    fragment.playUrl(fragment.getViewModel().playUrl);
                    fragment.showMenu(false);
                }
                return;
            }
            default: {
                PageCommonTopView topView = (PageCommonTopView) this.target;
                View lytUser = topView.mLytUser;
                lytUser.setVisibility(UserSession.instance.hasBindLogin() ? View.GONE : View.VISIBLE);
                return;
            }
        }
    }

    public MultiActionCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
