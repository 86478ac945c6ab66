/*
 * Loads membership packages and payment types from UserService.getGoods, shows the packages in a
 * grid, and opens a pay dialog when a logged-in user clicks one. initLayout refills payTypes and
 * itemHolder and switches the presenter between loading, content and error. A grid click stores
 * selectedItemId and copies payTypes into the dialog. The dialog's callback then creates an order
 * from that id and the chosen pay type. Login state decides whether the help link or the login
 * link is shown, and onDestroy cancels pendingRequest.
 */
package com.belviren.tv.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.leanback.widget.Presenter
import com.jalderen.limit.AppConfig
import com.jalderen.limit.UserSession
import com.adapter.AdapterBinding
import com.api.ApiCache
import com.api.callWithResult
import com.c.data.PayType
import com.c.data.VipItem
import com.c.ui.arch.XuArchActivity
import com.c.ui.state.SimpleStateView
import com.callback.ListScrollRunnable
import com.callback.PayCallback
import com.callback.PayErrorCallback
import com.belviren.tv.pay.PositionEndClickListener
import com.callback.UserIdObserver
import com.view.binding.MemberPageBinding
import com.fenlenia.DividerDecoration
import com.device.isAlive
import com.dimension.DimensionUtils
import com.focus.SelectionState
import com.talnotix.listeners.GridPresenter
import com.tormedex.tvd1.R
import com.log.Logger
import com.paydialog.DialogShowRunnable
import com.paydialog.PayDialog
import com.Q1.VipPresenter
import com.request.RequestStats
import com.request.attachLoadingDialog
import com.scope.scopeOf
import com.l1.UserService
import com.sytelin.StateManager
import com.task.PendingRequest
import com.text.StringUtils
import com.util.StringResources
import com.util.Toasts
import com.utils.linkTo
import com.viewbinding.lazyBinding
import com.viewbinding.viewBinding

class VipActivity : XuArchActivity(R.layout.activity_vip) {

    /**
     * Binds to the first child of the content frame, which is the root view inflated from
     * activity_vip.
     */
    val binding: MemberPageBinding by viewBinding(MemberPageBinding::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    }
    /**
     * Created on first use and bound to this activity; every showLoading, showContent and
     * showError call in this screen goes through it.
     */
    private val presenter by lazy {
        StateManager().bindActivity(this)
    }

    companion object {
        private const val NO_SELECTION = 0
    }

    private lateinit var adapter: GridPresenter
    /**
     * The grid adapter reads from this holder, and each successful load replaces its contents.
     * onFailure checks its size to decide whether the screen has any data yet.
     */
    private val itemHolder by lazy {
        AdapterBinding(VipPresenter())
    }

    /**
     * Toggled off for the previously clicked cell and on for the new one, so only the last clicked
     * cell carries the focused state.
     */
    private val focusDecorator by lazy {
        SelectionState(5, false)
    }

    val payDialog: PayDialog by lazy {
        createPayDialog()
    }

    /**
     * The callback checks things in order before ordering: first a chosen package (selectedItemId
     * below 1, including NO_SELECTION 0), then a non-empty pay type id. Only then does it call
     * createPayOrder, with PayCallback for success, PayErrorCallback for failure and a
     * non-cancelable loading dialog.
     */
    private fun createPayDialog(): PayDialog {
        return PayDialog(this) { payType ->
            val paymentType: String = payType.id
            if (selectedItemId < 1) {
                Toasts.showToast(this, "请先选择套餐类型，点击[OK键]确认会员类型")
            } else if (StringUtils.isEmpty(paymentType)) {
                Toasts.showToast(this, "支付方式异常，请重新点击[OK键]选择支付方式")
            } else {
                val request = ApiCache.create(UserService::class.java)
                    .createPayOrder(itemId = selectedItemId, payType = paymentType)
                    .callWithResult(scopeOf(), PayCallback(this))
                request.onFailure(PayErrorCallback(this))
                request.attachLoadingDialog(this, false, getString(R.string.common_loading))
            }
        }
    }


    private var focusedView: View? = null
    /**
     * Set only in buyVip. It is never reset, so a reopened dialog orders the last clicked package.
     */
    private var selectedItemId: Int = NO_SELECTION

    var pendingRequest: PendingRequest? = null

    /**
     * Id of the last created order, polled for its payment status.
     */
    var orderId: String = ""
    /**
     * Filled from the goods response and copied into the pay dialog each time buyVip opens it.
     */
    private val payTypes = arrayListOf<PayType>()
    private var extraText: String = ""

    /**
     * When refreshing, a failed isAlive check goes straight to the error state and sends no
     * request.
     */
    override fun initLayout(isRefresh: Boolean) {
        if (isRefresh && !isAlive()) {
            presenter.showError()
            return
        }
        if (isRefresh) {
            presenter.showLoading()
        }
        ApiCache.create(UserService::class.java)
            .getGoods()
            .callWithResult(scopeOf()) {
                // a delivered response resets the failure counter
                RequestStats.failCount = 0
                // The content or error state is chosen before any data is applied, so an
                // unsuccessful response leaves the old lists in place.
                if (it.isSuccess) {
                    presenter.showContent()
                } else {
                    presenter.showError()
                }
                if (it.isSuccess) {
                    // Clearing and then inserting at index 0 replaces the whole list with the
                    // server's order.
                    payTypes.clear()
                    payTypes.addAll(0, it.data.payTypes)

                    val list = it.data.goodsItem
                    val holder = itemHolder
                    holder.clear()
                    holder.addAll(0, list)

                    // The first item flagged selected gets the initial focus. For flags [false,
                    // true, false] this is 1, and with no flag it falls back to 0.
                    var selection = list.indexOfFirst { vipItem -> vipItem.selected }
                    if (selection < 0) {
                        selection = 0
                    }

                    val listView = binding.list
                    // Draws a 1px grey divider that is inset 20dp from each end.
                    val decoration = DividerDecoration(1, false, false, 0)
                    decoration.startOffset = DimensionUtils.dipToPx(resources, 20f)
                    decoration.endOffset = DimensionUtils.dipToPx(resources, 20f)
                    decoration.paint.strokeWidth = 1f
                    decoration.paint.color = 0xff4a4a4a.toInt()
                    listView.addItemDecoration(decoration)
                    listView.setSelectedPosition(selection)
                    // Posted so the scroll runs after layout has applied the selected position.
                    listView.post(ListScrollRunnable(this))
                }
            }
            .onFailure {
                // The full error page appears only on a refresh that still has no items, and only
                // that case raises failCount. Otherwise a toast is shown and the current grid
                // stays.
                if (isRefresh && itemHolder.size() < 1) {
                    RequestStats.failCount++
                    presenter.showError()
                } else {
                    Toasts.showToast(this, StringResources.getTextFrom(this, R.string.common_toast_data_fail))
                }
            }
    }

    /**
     * An empty hint falls back to the default prompt. The price and QR code are hidden whenever
     * the prompt text is shown.
     */
    fun updateHint(hint: String) {
        val message = if (hint.isEmpty()) "请选择会员类型和支付方式" else hint
        binding.txtMoney.isGone = true
        binding.imgQrcode.isGone = true
        binding.txtSelect.isVisible = true
        binding.txtSelect.text = message
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending request from calling back into a destroyed activity, and
        // nulling drops the reference.
        pendingRequest?.cancel(null)
        pendingRequest = null
    }

    override fun setupViews() {
        Logger.e("hello tv vip")
        findViewById<View>(android.R.id.content).setBackgroundResource(R.mipmap.userm_bg_vip)
        // Both builders reuse one SimpleStateView through switchState and create it through its
        // Context constructor when needed. The loading view has a disabled button, while the error
        // view loads AppConfig's qrcodeUrl2 and shows the retry button.
        presenter.stateManager.apply {
            retryClickListener = PositionEndClickListener(this@VipActivity, 0)
            loadingBuilder = { parent ->
                val status = parent.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(parent.context)
                } as SimpleStateView
                status.setFullHeight()
                status.setDescription(loadingTextRes)
                status.setImage(loadingImageRes)
                status.setButtonClickable(false)
            }
            errorBuilder = { parent ->
                val status = parent.switchState(SimpleStateView::class.java) {
                    SimpleStateView::class.java.getConstructor(Context::class.java).newInstance(parent.context)
                } as SimpleStateView
                status.setFullHeight()
                status.setDescription(errorTextRes)
                status.loadImage(AppConfig.instance.qrcodeUrl2, errorImageRes)
                status.setButton(isShowRetryButton, retryTextRes, retryClickListener)
            }
        }
        // Loading is shown at once, and the response handler in initLayout replaces it.
        presenter.showLoading()

        binding.txtQa.linkTo("help")
        binding.txtLogin.linkTo("user/login")

        adapter = GridPresenter(itemHolder)
        adapter.clickListener = object : GridPresenter.OnGridItemClickListener {
            override fun onItemClicked(focusView: View, itemViewHolder: Presenter.ViewHolder, item: Any, position: Int) {
                // The previous cell is cleared and the hint reset on every click, so a click on a
                // non-VipItem only removes the old selection.
                focusedView?.isActivated = false
                focusDecorator.setFocused(focusedView, false)
                updateHint("")

                if (item is VipItem) {
                    focusedView = focusView
                    focusedView?.isActivated = true
                    focusDecorator.setFocused(focusedView, true)
                    buyVip(item)
                }
            }
        }
        binding.list.itemAnimator = null
        binding.list.adapter = adapter

        updateHint("")
        // Sets the starting visibility; the userIdLive observer then keeps it current.
        updateLoginState(UserSession.instance.hasBindLogin())

        UserSession.userIdLive.observe(this, UserIdObserver(this))
    }

    private fun buyVip(item: VipItem) {
        // Buying needs a bound login. Otherwise a toast is shown and focus moves to the login link
        // so the user can reach it with the remote.
        if (UserSession.instance.hasBindLogin()) {
            selectedItemId = item.id
            val dialog = payDialog
            // The dialog's pay types are refreshed from the latest load and the first one is
            // preselected before the dialog is shown.
            dialog.payTypeAdapter.clear()
            dialog.payTypeAdapter.addAll(0, payTypes)
            dialog.binding.list.setSelectedPosition(0)
            dialog.binding.list.post(DialogShowRunnable(dialog))
            dialog.show()
        } else {
            Toasts.showToast(this, "请先登录账号")
            binding.txtLogin.requestFocus()
        }
    }

    /**
     * Exactly one of the help and login links is visible at any time.
     */
    fun updateLoginState(hasLogin: Boolean) {
        binding.txtQa.isVisible = hasLogin
        binding.txtLogin.isVisible = !hasLogin
    }
}

// The names this screen gives the views of activity_vip.
val MemberPageBinding.txtMoney get() = moneyText
val MemberPageBinding.imgQrcode get() = qrCode
val MemberPageBinding.txtSelect get() = selectText
val MemberPageBinding.txtQa get() = qaText
val MemberPageBinding.txtLogin get() = loginText
