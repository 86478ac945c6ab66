package com.tg

import androidx.lifecycle.ViewModel
import com.c.data.Tg

/**
 * Shared by the promotion page and its banner or video fragment: the page data, stored before the
 * fragment is shown.
 */
class TgViewModel : ViewModel() {
    var home: Tg? = null
}
