package com.api

/**
 * Hooks shared by every API call.
 */
object ApiConfig {
    /** Receives every error of a call made through ResultCall. */
    @JvmField
    var onError: (Throwable) -> Unit = {}
}
