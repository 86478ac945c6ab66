/*
 * Asks the update API for update info, sending the package name, the version code as a string and
 * the app channel, and returns the response data. Any throwable is shown through ErrorHandler and
 * replaced by an UpdateInfo parsed from an empty JSON object, so callers always get a value.
 */
package com.belviren.tv.callbacks

import com.api.ApiCache
import com.version.AppVersion
import com.belviren.tv.main.MainActivity
import com.c.update.UpdateInfo
import com.jalderen.limit.AppContext
import com.app.network.ErrorHandler
import com.l1.AppService

class UpdateInfoFetcher(private val activity: MainActivity) {
    
    suspend fun fetch(): UpdateInfo {
        return try {
            val api = ApiCache.create(AppService::class.java)
            val response = api.checkUpdate(
                activity.packageName,
                AppVersion.versionCode(activity).toString(),
                AppContext.INSTANCE.channel
            )
            response.data
        } catch (t: Throwable) {
            ErrorHandler.showError(t)
            UpdateInfo.fromJson("{}")
        }
    }
}
