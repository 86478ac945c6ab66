package com.tools

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {
    /**
     * The version name of the installed package, this app's own when packageName is null, or ""
     * when the package is not installed.
     */
    @JvmStatic
    fun getVersionName(context: Context, packageName: String?): String = try {
        context.packageManager.getPackageInfo(packageName ?: context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
