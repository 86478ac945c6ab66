/*
 * Observes the current user profile and reloads the mine page's history whenever it changes. The
 * Me value, even if null, is not inspected.
 */
package com.belviren.tv.pay;

import com.c.data.Me;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileListener implements Observer<Me> {
    public final MineFragment owner;
    public UserProfileListener(MineFragment owner) { this.owner = owner; }

    @Override
    public final void onChanged(Me me) {
        MineFragment mineFragment = this.owner;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        mineFragment.loadHistory();
    }
}
