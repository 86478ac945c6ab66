/*
 * Adds no overrides, so onArrival and onLost do nothing unless a subclass overrides them.
 */
package com.navigation

open class DefaultNavCallback : NavigationCallback()
