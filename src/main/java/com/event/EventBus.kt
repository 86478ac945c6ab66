package com.event

import androidx.lifecycle.LifecycleOwner

/** App events by name, such as "event_vod_add_history". */
object EventBus {
    private val events = HashMap<String, LiveEvent<String>>()

    private fun event(name: String) = synchronized(events) { events.getOrPut(name) { LiveEvent() } }

    fun post(name: String) = event(name).post(name)

    /** Runs the action on each later post of the name, while the owner lives. */
    fun observe(owner: LifecycleOwner, name: String, action: (String) -> Unit) =
        event(name).observe(owner) { action(it) }
}

fun LifecycleOwner.observeEvent(name: String, action: (String) -> Unit) = EventBus.observe(this, name, action)
