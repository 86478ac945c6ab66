package com.belviren.tv.pay;

import com.belviren.tv.user.MsgActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MsgFocusListener implements Observer<Object> {
    public final MsgActivity activity;
    public MsgFocusListener(MsgActivity activity) { this.activity = activity; }

    /**
     * The payload is ignored. Each emission requests focus for the binding's tab list, and
     * requestFocus returns false if that view cannot take focus.
     */
    @Override
    public final void onChanged(Object obj) {
        MsgActivity msgActivity = this.activity;
        Intrinsics.checkNotNullParameter(msgActivity, "this$0");
        msgActivity.getBinding().tabList.requestFocus();
    }
}
