package com.belviren.tv.pay;

import com.c.data.Me;
import com.lifecycle.DataObserver;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileListener implements DataObserver<Me> {
    public final MineFragment owner;
    public UserProfileListener(MineFragment owner) { this.owner = owner; }

    /**
     * The Me value is never read. Every profile emission, including null, triggers loadHistory().
     */
    @Override
    public final void onData(Me me) {
        MineFragment mineFragment = this.owner;
        int i = MineFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        mineFragment.loadHistory();
    }
}
