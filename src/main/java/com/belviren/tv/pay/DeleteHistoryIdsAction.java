/*
 * Deletes a batch of watch history entries when invoked as a Kotlin Function0. execute joins the
 * ids and sends one removeHistories request bound to the activity's lifecycle scope. It routes the
 * response to HistoryDeleteAllCallback and failures to ErrorCounterFour, and shows a loading
 * dialog on the activity while the call runs.
 */
package com.belviren.tv.pay;

import androidx.lifecycle.LifecycleOwnerKt;
import com.api.ApiCache;
import com.api.ResultCall;
import com.api.CallExtensionsKt;
import com.belviren.tv.user.HistoryActivity;
import retrofit2.Call;
import com.tormedex.tvd1.R;
import com.app.network.ErrorHandlerKt;
import com.l1.VodService;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DeleteHistoryIdsAction extends Lambda implements Function0 {
    public final HistoryActivity activity;
    public final List<String> ids;

    public DeleteHistoryIdsAction(HistoryActivity historyActivity, List<String> list) {
        super(0);
        this.activity = historyActivity;
        this.ids = list;
    }

    public final void execute() {
        // Ids are joined with commas, with no prefix or suffix and no limit (-1), so the "..."
        // truncation never applies. ["a","b","c"] becomes "a,b,c", and an empty list sends an
        // empty string.
        Call removeHistories = ((VodService) ApiCache.create(VodService.class)).removeHistories(CollectionsKt.joinToString(this.ids, ",", "", "", -1, "...", null));
        HistoryDeleteAllCallback deleteCallback = new HistoryDeleteAllCallback(this.activity);
        ResultCall callWithResult = CallExtensionsKt.callWithResult(removeHistories, LifecycleOwnerKt.getLifecycleScope(this.activity), deleteCallback);
        ErrorCounterFour errorCounterFour = ErrorCounterFour.INSTANCE;
        callWithResult.onError(errorCounterFour);
        HistoryActivity historyActivity = this.activity;
        String string = historyActivity.getString(R.string.common_loading);
        Intrinsics.checkNotNullExpressionValue(string, "getString(com.c.R.string.common_loading)");
        ErrorHandlerKt.attachLoadingDialog(callWithResult, historyActivity, false, string);
    }

    @Override
    public Object invoke() {
        // invoke only delegates to execute and returns Unit, so the action can be passed wherever
        // a () -> Unit is expected.
        execute();
        return Unit.INSTANCE;
    }
}
