package com.scope

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of a lifecycle owner, cancelled when it is destroyed. */
fun LifecycleOwner.scopeOf() = lifecycleScope

fun ownerScope(owner: LifecycleOwner) = owner.lifecycleScope

object LifecycleScopes {
    fun of(owner: LifecycleOwner) = owner.lifecycleScope
}
