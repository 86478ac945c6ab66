/*
 * A navigation callback with no overrides, so onArrival and onLost do nothing.
 */
package com.routing

import com.navigation.NavigationCallback

open class RouteOptions : NavigationCallback()
