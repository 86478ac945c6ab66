/*
 * Launches screens through the navigator.
 */
package com.router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.navigation.Navigator

/** Opens a play route; see Navigator.openRoute. */
object PlayerLauncher {
    /**
     * Any route path or link works here: the arguments reach openRoute unchanged.
     */
    fun launch(context: Context, uri: Uri, bundle: Bundle, options: Bundle?, callback: com.navigation.NavigationCallback?) =
        Navigator.openRoute(context, uri, bundle, options, callback)
}
