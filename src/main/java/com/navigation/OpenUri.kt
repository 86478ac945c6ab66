/*
 * Passes all five arguments to Navigator.openRoute unchanged and returns its Boolean result.
 */
package com.navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle

fun openUri(context: Context, uri: Uri, bundle: Bundle, options: Bundle?, callback: NavigationCallback?) =
    Navigator.openRoute(context, uri, bundle, options, callback)
