package com.c.util

import com.C5.h
import com.C5.q0
import com.C5.T
import com.q0.c
import com.q0.k
import com.q0.l

class TimerLifecycleObserver: c {
    @JvmField
    var job: q0? = null

    override public fun a(owner: k) {
        // Waits one second in the owner's scope, then fails
        job = h.b(l.a(owner)) {
            T.a(1000L)
            throw NullPointerException()
        }
    }

    override public fun onStart(owner: k) {
    }

    override public fun b(owner: k) {
    }

    override public fun g(owner: k) {
        job?.let { q0.a.a(it, null, 1, null) }
        // Clearing job makes a repeated g skip the call above, and lets a later a store a fresh
        // job.
        job = null
    }

    override public fun onStop(owner: k) {
    }

    override public fun onDestroy(owner: k) {
        owner.a().c(this)
    }
}
