package com.download

import com.event.LiveEvent

/**
 * Fires an event that carries no value of its own: observers are only told that it happened.
 */
object EventSignal {
    @JvmStatic
    fun post(event: LiveEvent<in Any>) {
        event.post(Any())
    }

    @JvmStatic
    fun emit(event: LiveEvent<in Any>) = post(event)

    @JvmStatic
    fun dispatch(event: LiveEvent<in Any>) = post(event)

    @JvmStatic
    fun refresh(event: LiveEvent<in Any>) = post(event)

    @JvmStatic
    fun report(event: LiveEvent<in Any>) = post(event)
}
