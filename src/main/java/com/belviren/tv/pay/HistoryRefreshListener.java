/*
 * LiveData observer that rebuilds the HistoryActivity layout with initLayout(true) on every
 * emission. The emitted value is ignored, so any change, including null, triggers a full reload.
 */
package com.belviren.tv.pay;

import com.belviren.tv.user.HistoryActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class HistoryRefreshListener implements Observer<Object> {
    public final HistoryActivity activity;
    public HistoryRefreshListener(HistoryActivity activity) { this.activity = activity; }

    @Override
    public final void onChanged(Object obj) {
        HistoryActivity historyActivity = this.activity;
        Intrinsics.checkNotNullParameter(historyActivity, "this$0");
        historyActivity.initLayout(true);
    }
}
