package com.navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle

/**
 * The launch forms the click handlers call; each opens the uri through Navigator.openRoute.
 */
object ActivityLauncher {

    /** parsed is the uri as Uri.parse returned it, checked under the name given. */
    @JvmStatic
    fun launch(
        parsed: Uri?,
        name: String,
        context: Context,
        uri: Uri,
        bundle: Bundle,
        callback: NavigationCallback?
    ): Boolean {
        requireNotNull(parsed) { "$name must not be null" }
        return Navigator.openRoute(context, uri, bundle, null, callback)
    }

    @JvmStatic
    fun launch(context: Context, uri: Uri, bundle: Bundle, callback: NavigationCallback?): Boolean =
        Navigator.openRoute(context, uri, bundle, null, callback)

    @JvmStatic
    fun startActivity(context: Context, uri: Uri, bundle: Bundle, callback: NavigationCallback?): Boolean =
        Navigator.openRoute(context, uri, bundle, null, callback)
}
