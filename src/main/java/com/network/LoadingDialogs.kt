/*
 * Gives com.network callers an attachLoadingDialog extension that hands its arguments to the
 * com.app.network one, imported under another name.
 */
package com.network

import androidx.fragment.app.FragmentActivity
import com.api.ResultCall
import com.app.network.attachLoadingDialog as attachDialog

fun <T> ResultCall<T>.attachLoadingDialog(act: FragmentActivity, cancelable: Boolean, loadingText: String) =
    attachDialog(act, cancelable, loadingText)
