package com.adsettings

import android.content.Context
import com.ads.isAdAllowed
import com.jalderen.limit.UserSession

object AdSettings {
    /**
     * Whether ads are shown to the current user (see isAdAllowed).
     */
    @JvmStatic
    fun isAdEnabled(context: Context): Boolean = isAdAllowed(UserSession.currentMe)
}
