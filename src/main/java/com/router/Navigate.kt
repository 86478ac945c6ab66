/*
 * A top-level function that passes its five arguments to Navigator.openRoute and returns its
 * result.
 */
package com.router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.navigation.Navigator

fun navigate(context: Context, uri: Uri, bundle: Bundle, options: Bundle?, callback: com.navigation.NavigationCallback?) =
    Navigator.openRoute(context, uri, bundle, options, callback)
