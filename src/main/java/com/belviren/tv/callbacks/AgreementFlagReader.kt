/*
 * Reads an agreement flag by passing the splash screen's current first-launch state to
 * NetworkRequests.setStatsEnabled and returning its result.
 */
package com.belviren.tv.callbacks

import com.belviren.tv.main.SplashActivity
import com.dralafen.NetworkRequests

internal class AgreementFlagReader(private val activity: SplashActivity) {
    
    suspend fun read(): Boolean {
        val agreed = NetworkRequests.setStatsEnabled(activity.isFirstLaunch)
        return agreed
    }
}
