package com.belviren.tv.pay;

import com.belviren.tv.user.MsgActivity;
import com.lifecycle.DataObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MsgFocusListener implements DataObserver<Object> {
    public final MsgActivity activity;
    public MsgFocusListener(MsgActivity activity) { this.activity = activity; }

    /**
     * The payload is ignored. Each emission requests focus for the binding's contentView, and
     * requestFocus returns false if that view cannot take focus.
     */
    @Override
    public final void onData(Object obj) {
        MsgActivity msgActivity = this.activity;
        KProperty<Object>[] kPropertyArr = MsgActivity.properties;
        Intrinsics.checkNotNullParameter(msgActivity, "this$0");
        msgActivity.getBinding().contentView.requestFocus();
    }
}
