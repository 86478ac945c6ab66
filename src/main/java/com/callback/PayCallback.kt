package com.callback

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.belviren.tv.pay.payCheckCoroutine
import com.belviren.tv.pay.qrCodeCoroutine
import com.belviren.tv.user.VipActivity
import com.c.data.PayOrder
import com.c.data.XuSimpleNullResult
import kotlinx.coroutines.launch

/**
 * Takes a newly created pay order: keeps its id for the status poll, shows its price text and its
 * QR code, then polls the order until it is paid or expires. A new order stops the last one's poll.
 */
class PayCallback(private val activity: VipActivity) : (XuSimpleNullResult<PayOrder>) -> Unit {
    override fun invoke(result: XuSimpleNullResult<PayOrder>) {
        val order = result.data
        if (order == null) {
            activity.updateHint(result.message.ifEmpty { "订单创建失败，请重新选择支付方式" })
            return
        }
        activity.payDialog.dismiss()
        activity.orderId = order.orderId
        activity.binding.selectText.isGone = true
        activity.binding.moneyText.isVisible = true
        activity.binding.moneyText.text = order.payText
        activity.binding.qrCode.isVisible = true
        activity.pendingRequest?.cancel(null)
        activity.pendingRequest = activity.lifecycleScope.launch {
            qrCodeCoroutine(activity, order)
            payCheckCoroutine(activity)
        }
    }
}
