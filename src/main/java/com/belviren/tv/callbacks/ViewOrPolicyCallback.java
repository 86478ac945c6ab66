/*
 * Value callback with two jobs by kind. Kind 0 shows the main activity's top layout and hides its
 * bar background without moving focus. Other kinds hand a received LimitPolicy to the VOD play
 * fragment.
 */
package com.belviren.tv.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import com.belviren.tv.main.MainActivity;
import com.c.data.LimitPolicy;
import com.dralafen.LogUtil;
import com.app.home.VodPlayFragment;
import com.observer.ValueCallback;

public final class ViewOrPolicyCallback implements ValueCallback {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                View lytTop = activity.getLytTop();
                lytTop.setVisibility(View.VISIBLE);
                View barBg = activity.getBarBg();
                barBg.setVisibility(View.GONE);
                return;
            }
            default: {
                VodPlayFragment fragment = (VodPlayFragment) this.target;
                // The value must be a LimitPolicy. Its state is logged, and the fragment applies
                // the policy whatever that state is.
                LimitPolicy policy = (LimitPolicy) obj;
                LogUtil.logError("onTransmitPolicy " + policy.getState(), null, null, 6);
                fragment.applyLimitPolicy(policy);
                return;
            }
        }
    }

    /**
     * kind picks the branch in accept, and obj must be the matching MainActivity or
     * VodPlayFragment.
     */
    public ViewOrPolicyCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
