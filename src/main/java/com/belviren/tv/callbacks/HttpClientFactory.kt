package com.belviren.tv.callbacks

import android.content.Context
import coil.util.CoilUtils
import com.network.HeaderInterceptor
import com.network.ImageDecryptInterceptor
import okhttp3.OkHttpClient

/**
 * Builds the client of the splash ad's image loader on first use, with the same image
 * interceptors as the app's image loader.
 */
class HttpClientFactory(private val context: Context) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder()
        .cache(CoilUtils.createDefaultCache(context))
        .addNetworkInterceptor(ImageDecryptInterceptor())
        .addNetworkInterceptor(HeaderInterceptor())
        .build()
}
