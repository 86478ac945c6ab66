package com.callback

import com.app.network.ErrorHandler
import com.belviren.tv.user.VipActivity

/**
 * Failure of an order creation: shows the error and asks for a payment method again.
 */
class PayErrorCallback(private val activity: VipActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ErrorHandler.showError(error)
        activity.updateHint("订单创建失败，请重新选择支付方式")
    }
}
