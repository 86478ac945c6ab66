package com.solvefen

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import androidx.core.content.FileProvider
import com.network.NetworkUtils
import java.io.File
import kotlin.system.exitProcess

/**
 * Checks that an update can be fetched, and hands a downloaded APK to the system installer.
 */
object Installer {

    /**
     * Throws 3001 when there is no network, or when wifiOnly and the network is not Wi-Fi.
     */
    fun prepare(context: Context, wifiOnly: Boolean) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            throw UpdateException(3001)
        }
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (wifiOnly && manager.activeNetworkInfo?.type != ConnectivityManager.TYPE_WIFI) {
            throw UpdateException(3001)
        }
    }

    /**
     * Opens the installer for the APK; with exit the app then ends so that it can be replaced.
     */
    fun install(context: Context, file: File, exit: Boolean) {
        InstallTracker.track("install ${file.name}")
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } else {
            android.net.Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
        if (exit) {
            exitProcess(0)
        }
    }
}
