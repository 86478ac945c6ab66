package com.network

import androidx.fragment.app.FragmentActivity
import com.api.ResultCall

/** Shows the loading dialog while the request runs. */
fun <T> ResultCall<T>.withLoading(act: FragmentActivity, cancelable: Boolean, loadingText: String) =
    attachLoadingDialog(act, cancelable, loadingText)
