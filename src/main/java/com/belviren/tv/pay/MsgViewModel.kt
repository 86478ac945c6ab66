package com.belviren.tv.pay

import androidx.lifecycle.ViewModel
import com.event.LiveEvent

/**
 * Shared by the message page and its list fragment: reload and focus requests for the list, and
 * the list's request to hand focus back to the page.
 */
class MsgViewModel : ViewModel() {
    val refreshEvent: LiveEvent<Any> = LiveEvent()
    val focusEvent: LiveEvent<Any> = LiveEvent()
    val leaveEvent: LiveEvent<Any> = LiveEvent()
}
