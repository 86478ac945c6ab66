package com.talmetec

import com.event.EventBus

/** App events by name: each one reaches the screens that observe it on the event bus. */
object Analytics {
    @JvmStatic
    fun logEvent(name: String) = EventBus.post(name)
}
