package com.d1

import android.app.Activity

/**
 * Route path → activity, filled by the generated route loader. The flags are added to the intent
 * that opens the activity.
 */
class RouteTable {

    class Route(val activity: Class<out Activity>, val flags: Int)

    private val routes = HashMap<String, Route>()

    fun register(activity: Class<out Activity>, paths: Array<String>, interceptors: Array<String>?, flags: Int) {
        for (path in paths) routes[path] = Route(activity, flags)
    }

    operator fun get(path: String): Route? = routes[path]
}
