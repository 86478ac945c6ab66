package com.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the help page and its article fragment: the article category picked in the tab list.
 */
class HelpViewModel : ViewModel() {
    val selectedCateId = MutableLiveData<String>()
}
