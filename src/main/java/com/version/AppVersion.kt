/*
 * Looks up this package's info afresh on each call, and nothing is cached.
 */
package com.version

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed app's version name and code.
 */
object AppVersion {
    @JvmStatic
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * PackageInfoCompat uses longVersionCode on API 28 and up, and versionCode below that.
     */
    @JvmStatic
    fun versionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
