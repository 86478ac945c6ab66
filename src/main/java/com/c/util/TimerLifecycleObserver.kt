package com.c.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

class TimerLifecycleObserver: DefaultLifecycleObserver {
    @JvmField
    var job: Job? = null

    override public fun onCreate(owner: LifecycleOwner) {
        // Waits one second in the owner's scope, then fails
        job = owner.lifecycleScope.launch {
            delay(1000L)
            throw NullPointerException()
        }
    }

    override public fun onStart(owner: LifecycleOwner) {
    }

    override public fun onResume(owner: LifecycleOwner) {
    }

    override public fun onPause(owner: LifecycleOwner) {
        job?.let { it.cancel() }
        // Clearing job makes a repeated onPause skip the call above, and lets a later onCreate store a fresh
        // job.
        job = null
    }

    override public fun onStop(owner: LifecycleOwner) {
    }

    override public fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
