package com.rank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.event.LiveEvent

/**
 * Shared by the ranking page and its list fragment: the selected ranking tab, and the list's
 * request to hand focus back to the tabs.
 */
class RankViewModel : ViewModel() {
    val tabId = MutableLiveData<String>()
    val tabs: LiveEvent<Any> = LiveEvent()
}
