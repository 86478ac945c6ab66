package com.belviren.tv.user

import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import com.api.ApiCache
import com.api.callWithResult
import com.belviren.tv.pay.MessageFragment
import com.belviren.tv.pay.MsgFocusListener
import com.belviren.tv.pay.MsgRefreshListener
import com.belviren.tv.pay.MsgViewModel
import com.c.data.MsgTab
import com.c.ui.arch.XuArchActivity
import com.event.EventBus
import com.home.presenter.MsgTabPresenter
import com.jalderen.limit.UserSession
import com.l1.MessageService
import com.tormedex.tvd1.R
import com.view.binding.TabPageBinding
import com.viewbinding.viewBinding

/**
 * Message centre: the system message tab, with its total and unread counts, beside the list of
 * system messages in MessageFragment.
 */
class MsgActivity : XuArchActivity(R.layout.activity_msg) {

    val binding: TabPageBinding by viewBinding(TabPageBinding::class.java, null) {
        findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    }
    private val viewModel: MsgViewModel by viewModels()
    private val tabAdapter by lazy { ArrayObjectAdapter(MsgTabPresenter()) }

    override fun initView() {
        binding.commonTop.getTitleView().text = "消息中心"
        binding.tabList.adapter = ItemBridgeAdapter(tabAdapter, null)
        // Leaving the list at its top brings focus back to the tab.
        viewModel.leaveEvent.observe(this, MsgFocusListener(this))
        UserSession.userLive.observe(this, MsgRefreshListener(this))
        // A message read changes the unread count of its tab.
        EventBus.observe(this, "event_read_message") { loadMsgCount(false) }
        supportFragmentManager.commit {
            replace(R.id.sub_page, MessageFragment())
        }
    }

    override fun initLayout(create: Boolean) {
        loadMsgCount(!create)
    }

    override fun onRestart() {
        super.onRestart()
        // Messages read through an opened link change the counts.
        loadMsgCount(false)
    }

    /**
     * Reloads the tab counts; with refresh the message list is reloaded too.
     */
    fun loadMsgCount(refresh: Boolean) {
        ApiCache.create(MessageService::class.java).getUnreadCount().callWithResult(lifecycleScope) {
            if (it.isSuccess) {
                tabAdapter.setItems(listOf(MsgTab("system", "系统消息", it.data.systemTotal, it.data.system, true)), null)
                if (refresh) {
                    viewModel.refreshEvent.post(Unit)
                }
            }
        }
    }
}
