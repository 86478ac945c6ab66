package com.c.util

import com.q0.c
import com.q0.k

class HeartbeatManager {
    internal class HeartbeatLifecycleObserver: c {
        override public fun a(owner: k) {
            throw NullPointerException()
        }

        /**
         * onStart, b, g and onStop do nothing here, so only a and onDestroy act on the owner.
         */
        override public fun onStart(owner: k) {
        }

        override public fun b(owner: k) {
        }

        override public fun g(owner: k) {
        }

        override public fun onStop(owner: k) {
        }

        override public fun onDestroy(owner: k) {
            owner.a().c(this)
        }

    }
}
