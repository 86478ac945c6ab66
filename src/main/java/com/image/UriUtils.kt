package com.image

import android.net.Uri

object UriUtils {
    /** A uri without a scheme (`//host/path`) is taken as https; any other is returned as it is. */
    fun resolve(uri: Uri): Uri =
        if (uri.scheme == null && uri.authority != null) uri.buildUpon().scheme("https").build() else uri
}
