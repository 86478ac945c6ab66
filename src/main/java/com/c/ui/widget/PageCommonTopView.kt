/*
 * Builds a top bar from an inflated layout with a title, a subtitle, an optional extra button, a
 * search area, a login area and an HH:mm clock. ViewLinker links the search and login areas to the
 * "vod/search" and "user/login" routes. The login area is hidden while UserSession reports a bound
 * login, and this is rechecked on each user change and on each clock tick. The clock advances only
 * between startRefresh and stopRefresh, and the remaining methods are aliases over the same views.
 */
package com.c.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.activity.ActivityUtils
import androidx.lifecycle.Observer
import com.c.leanback.ui.ScaleConstraintLayout
import com.click.ClickUtils
import com.tormedex.tvd1.R
import com.util.ViewLinker
import com.jalderen.limit.UserSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PageCommonTopView : FrameLayout {

    /**
     * Bound to the main looper, so the refresh task touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val refreshIntervalMillis = 1000L

    /**
     * Reposts itself after each run, giving a once-per-second loop until removeCallbacks drops it.
     */
    private val refreshTask = object : Runnable {

        override fun run() {
            updateTime()

            // 挂到队尾，延迟$refreshIntervalMillis毫秒
            handler.postDelayed(this, refreshIntervalMillis)
        }
    }

    private var titleView: TextView
    private var subtitleView: TextView
    private lateinit var extLayout: ScaleConstraintLayout
    private lateinit var extView: TextView
    private var dateView: TextView
    private lateinit var searchLayout: ScaleConstraintLayout
    private var userLayout: ScaleConstraintLayout

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Property initializers and this block run in declaration order, so every view is found here
     * before mLytUser and mLytExt below copy them.
     */
    init {
        inflate(context, R.layout.layout_page_common_top, this)
        titleView = findViewById(R.id.txt_page)
        subtitleView = findViewById(R.id.txt_subtitle)
        searchLayout = findViewById(R.id.lyt_search)
        userLayout = findViewById(R.id.lyt_user)
        ViewLinker.linkTo(searchLayout, "vod/search")
        userLayout.isVisible = !UserSession.instance.hasBindLogin()
        ViewLinker.linkTo(userLayout, "user/login")

        extView = findViewById(R.id.txt_ext)
        extLayout = findViewById(R.id.lyt_ext)
        dateView = findViewById(R.id.txt_datetime)
        updateTime()
        // The observer is registered only when an activity is found for the context, and it is
        // registered against that activity.
        ActivityUtils.findActivity(context)?.apply {
            UserSession.userLive.observe(this, Observer {
                userLayout.isVisible = !UserSession.instance.hasBindLogin()
            })
        }
    }

    fun getSearchLayout() = searchLayout

    fun stopRefresh() {
        handler.removeCallbacks(refreshTask)

    }

    fun startRefresh() {
        // Each call posts one more copy of the task, so two starts without a stop run two loops;
        // removeCallbacks in stopRefresh removes all of them.
        handler.postDelayed(refreshTask, refreshIntervalMillis)

    }

    fun showExtButton(text:String, onClick: () -> Unit) {
        extLayout.isVisible = true
        extView.text = text
        ClickUtils.setOnClick(extLayout) { onClick() }
    }

    fun getSubtitleView() = subtitleView

    fun getTitleView() = titleView

    fun updateTime() {
        val date = Date()
        // HH is the 24-hour field, so 2:05 pm shows as 14:05.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateString: String = sdf.format(date)
        dateView.text = dateString
        userLayout.isVisible = !UserSession.instance.hasBindLogin()

    }

    // Forms the screens call: the top bar's login and button areas, its first focus target, and
    // the clock's pause and resume.
    @JvmField
    val mLytUser: ScaleConstraintLayout = userLayout

    /**
     * Holds the same view object as extLayout, copied once during construction.
     */
    @JvmField
    val mLytExt: ScaleConstraintLayout = extLayout

    fun getDefaultFocusView(): ScaleConstraintLayout = searchLayout

    fun focusView() = getDefaultFocusView()

    fun pause() = stopRefresh()

    fun resume() = startRefresh()

    fun titleView() = titleView

    fun subtitleView() = subtitleView

    fun getTipView() = subtitleView

    fun tipView() = subtitleView

    fun addButton(text: String, onClick: () -> Unit) = showExtButton(text, onClick)

    fun addAction(text: String, onClick: () -> Unit) = showExtButton(text, onClick)
}
