package com.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.d1.RouteTable

/**
 * Opens a route path such as "vod/detail?vodId=1" with the activity the route table holds for it:
 * the query parameters and the bundle become the intent's extras. Links that are not a route
 * (http, https) go to the link handlers that are registered with addHandler.
 */
object Navigator {

    @JvmField
    val routes = RouteTable()

    private val handlers = mutableListOf<LinkHandler>()

    @JvmStatic
    fun addHandler(handler: LinkHandler) {
        handlers.add(handler)
    }

    /** Opens a link as it is, with the app that handles it. */
    fun open(context: Context, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    @JvmStatic
    @JvmOverloads
    fun openRoute(
        context: Context,
        uri: Uri,
        bundle: Bundle = Bundle(),
        options: Bundle? = null,
        callback: NavigationCallback? = null
    ): Boolean {
        val route = if (uri.scheme == null) uri.path?.trim('/')?.let { routes[it] } else null
        if (route == null) {
            val request = LinkRequest(context, uri)
            val handled = handlers.any { it.handle(request) }
            if (!handled) (callback ?: NavigationCallback()).onLost(uri)
            return handled
        }
        val intent = Intent(context, route.activity).addFlags(route.flags)
        for (name in uri.queryParameterNames) intent.putExtra(name, uri.getQueryParameter(name))
        intent.putExtras(bundle)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, options)
        callback?.onArrival(uri)
        return true
    }

    /** defaults is the mask of the arguments left out: bit 8 the options, bit 16 the callback. */
    @JvmStatic
    fun openRoute(
        navigator: Navigator,
        context: Context,
        uri: Uri,
        bundle: Bundle,
        options: Bundle?,
        callback: NavigationCallback?,
        defaults: Int
    ): Boolean = navigator.openRoute(
        context,
        uri,
        bundle,
        if (defaults and 8 != 0) null else options,
        if (defaults and 16 != 0) null else callback
    )
}
