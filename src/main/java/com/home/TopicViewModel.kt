package com.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.event.LiveEvent

/**
 * Shared by the topic page and its list fragment: the topic picked in the tab list, and the
 * list's request to hand focus back to the tabs.
 */
class TopicViewModel : ViewModel() {
    val selectedTopicId = MutableLiveData<String>()
    val backToTop: LiveEvent<Any> = LiveEvent()
}
