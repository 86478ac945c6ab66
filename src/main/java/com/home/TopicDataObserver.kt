package com.home

import androidx.lifecycle.Observer
import com.belviren.tv.video.VodTopicActivity

/**
 * The topic list left its top row: focus goes back to the topic tabs.
 */
class TopicDataObserver(private val activity: VodTopicActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        activity.focusTabs()
    }
}
