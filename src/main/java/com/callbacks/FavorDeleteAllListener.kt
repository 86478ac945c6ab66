package com.callbacks

import androidx.lifecycle.lifecycleScope
import com.api.ApiCache
import com.api.callWithResult
import com.belviren.tv.pay.ErrorCounterThree
import com.belviren.tv.pay.FavorDeleteAllCallback
import com.belviren.tv.user.FavorActivity
import com.l1.VodService
import com.app.network.attachLoadingDialog
import com.tormedex.tvd1.R

/**
 * Confirmed "delete all" of the favourites: removes the given ids in one request, with a loading
 * dialog over the activity; FavorDeleteAllCallback reloads the list once it is done.
 */
class FavorDeleteAllListener(
    private val activity: FavorActivity,
    private val ids: List<String>
) : () -> Unit {
    override fun invoke() {
        ApiCache.create(VodService::class.java).batchUnFavor(ids.joinToString(","))
            .callWithResult(activity.lifecycleScope) { FavorDeleteAllCallback(activity).invoke(it) }
            .onError { ErrorCounterThree.INSTANCE.invoke(it) }
            .attachLoadingDialog(activity, false, activity.getString(R.string.common_loading))
    }
}
