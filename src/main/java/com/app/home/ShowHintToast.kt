package com.app.home

import android.view.Gravity
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.tormedex.tvd1.R
import kotlinx.coroutines.delay

internal suspend fun HomeFragment.showHintToast() {
    // Waits three seconds first, so every check below sees the state after the wait, not when the
    // call began.
    delay(3000L)
    if (!isAdded) return
    if (!Toaster.isInit()) return
    requireContext()
    // Initialisation is checked again after requireContext(), so the toast is not shown unless Toaster is still
    // initialised.
    if (!Toaster.isInit()) return
    val ll = ToastParams()
    ll.text = "按'下方向键'浏览更多内容";
    ll.style = CustomToastStyle(R.layout.layout_toast_down, Gravity.BOTTOM, 0, 200);
    Toaster.show(ll);
}
