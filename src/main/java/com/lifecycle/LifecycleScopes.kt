package com.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of a lifecycle owner, cancelled when it is destroyed. */
object LifecycleScopes {
    fun get(owner: LifecycleOwner) = owner.lifecycleScope

    fun of(owner: LifecycleOwner) = owner.lifecycleScope

    fun scopeOf(owner: LifecycleOwner) = owner.lifecycleScope
}

fun lifecycleScopeOf(owner: LifecycleOwner) = owner.lifecycleScope
