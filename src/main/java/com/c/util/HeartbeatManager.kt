package com.c.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class HeartbeatManager {
    internal class HeartbeatLifecycleObserver: DefaultLifecycleObserver {
        override public fun onCreate(owner: LifecycleOwner) {
            throw NullPointerException()
        }

        /**
         * onStart, onResume, onPause and onStop do nothing here, so only onCreate and onDestroy act on the owner.
         */
        override public fun onStart(owner: LifecycleOwner) {
        }

        override public fun onResume(owner: LifecycleOwner) {
        }

        override public fun onPause(owner: LifecycleOwner) {
        }

        override public fun onStop(owner: LifecycleOwner) {
        }

        override public fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
        }

    }
}
