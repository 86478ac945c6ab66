package com.home

import android.view.View
import androidx.lifecycle.Observer
import com.belviren.tv.video.VodDetailActivity
import com.c.data.Me
import com.jalderen.limit.UserSession
import com.util.Toasts

/** Retry button of the detail page: loads the video of the intent again. */
class RetryClickAction(private val activity: VodDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.stateSwitcher.showLoading()
        activity.viewModel.loadFromIntent(activity.intent)
    }
}

/** A failed detail load: a video without sources shows the maintenance page, others the error page. */
class LoadFailureObserver(private val activity: VodDetailActivity) : Observer<String> {
    override fun onChanged(value: String) {
        if (value == "detail_source") activity.stateSwitcher.showEmpty() else activity.stateSwitcher.showError()
    }
}

/** The episode list of the current source was reloaded. */
class EpisodesObserver(private val activity: VodDetailActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        activity.updateEpisodes()
    }
}

/** The play source changed. */
class PlaySourceObserver(private val activity: VodDetailActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.updatePlaySources()
    }
}

/**
 * Asked to refresh the page, as after a check-in: the video is loaded again and the page and the
 * player are refilled once the load is done.
 */
class RefreshObserver(private val activity: VodDetailActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        activity.needReload = true
        activity.viewModel.loadFromIntent(activity.intent)
    }
}

/** Another user signed in or out: the page is refreshed for that user's state. */
class UserIdObserver(private val activity: VodDetailActivity) : Observer<Me> {
    override fun onChanged(value: Me) {
        if (activity.userId != UserSession.userId) {
            activity.userId = UserSession.userId
            activity.needReload = true
            activity.viewModel.loadFromIntent(activity.intent)
        }
    }
}

/** A blocked source was clicked. */
class LimitObserver(private val activity: VodDetailActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        Toasts.showText(activity.viewModel.getRestrictionText())
    }
}

/** The player entered or left full screen; a reload put off while in full screen runs on leaving it. */
class PlayObserver(private val activity: VodDetailActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.isFull = value
        if (!value && activity.needReload) {
            activity.reloadSections()
        }
    }
}

/** A finished detail load refills the page; see VodDetailRefresher. */
typealias DetailObserver = com.app.home.VodDetailRefresher
