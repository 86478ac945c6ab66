/*
 * Three ways to show the loading dialog for a call, each handing its arguments to
 * com.app.network's attachLoadingDialog.
 */
package com.request

import androidx.fragment.app.FragmentActivity
import com.api.ResultCall
import com.app.network.attachLoadingDialog as attachDialog

/** Shows the loading dialog while a call runs. */
object RequestLoading {
    fun <T> show(call: ResultCall<T>, act: FragmentActivity, cancelable: Boolean, loadingText: String) =
        call.attachDialog(act, cancelable, loadingText)
}

/**
 * Calling the alias attachDialog, not its own name, reaches the library function instead of this
 * extension.
 */
fun <T> ResultCall<T>.attachLoadingDialog(act: FragmentActivity, cancelable: Boolean, loadingText: String) =
    attachDialog(act, cancelable, loadingText)

fun <T> ResultCall<T>.showLoading(act: FragmentActivity, cancelable: Boolean, loadingText: String) =
    attachDialog(act, cancelable, loadingText)
