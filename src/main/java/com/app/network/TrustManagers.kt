package com.app.network

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object TrustManagers {
    /**
     * The platform's default trust manager, which checks server chains against the system's
     * certificate authorities.
     */
    @JvmField
    val trustManager: X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
        init(null as KeyStore?)
        trustManagers.first { it is X509TrustManager } as X509TrustManager
    }
}
