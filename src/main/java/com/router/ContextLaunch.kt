package com.router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.navigation.Navigator

/** Opens a route path or link from this context; see Navigator.openRoute. */
fun Context.launch(uri: Uri, extras: Bundle, options: Bundle?): Boolean = Navigator.openRoute(this, uri, extras, options)
