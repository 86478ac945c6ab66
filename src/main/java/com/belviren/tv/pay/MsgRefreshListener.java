/*
 * Observer that reloads the message count through loadMsgCount(false) each time the observed data
 * emits. The value itself is never read.
 */
package com.belviren.tv.pay;

import com.belviren.tv.user.MsgActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MsgRefreshListener implements Observer<Object> {
    public final MsgActivity activity;
    public MsgRefreshListener(MsgActivity activity) { this.activity = activity; }

    @Override
    public final void onChanged(Object obj) {
        MsgActivity msgActivity = this.activity;
        Intrinsics.checkNotNullParameter(msgActivity, "this$0");
        msgActivity.loadMsgCount(false);
    }
}
