package com.router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.navigation.NavigationCallback
import com.navigation.Navigator

/** Opens a route or link through the navigator. */
object UriRouter {
    fun navigate(context: Context, uri: Uri, bundle: Bundle, options: Bundle?, callback: NavigationCallback?): Boolean =
        Navigator.openRoute(context, uri, bundle, options, callback)
}
