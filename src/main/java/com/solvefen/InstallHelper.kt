package com.solvefen

import androidx.fragment.app.FragmentActivity
import com.c.update.UpdateInfo
import com.callbacks.AutoCheckCallback
import java.io.BufferedInputStream
import java.io.File
import java.net.HttpURLConnection
import java.security.MessageDigest

/**
 * Starts an app update: the check (updateInfoProvider, or the APK link of a "download" ad given to
 * applyUpdateUrl), then UpdateManager's download into the app's files and the install. An update
 * that waits for the user goes to the callback (by default a confirm dialog). isInstalling keeps a
 * second check from starting while one runs or once an install has begun.
 */
object InstallHelper {

    @JvmField
    val instance: InstallHelper = this

    var updateInfoProvider: (suspend () -> UpdateInfo)? = null

    /**
     * Passed on as wifiOnly: when set, a download runs only over Wi-Fi.
     */
    var autoCheck = false

    var isInstalling = false

    private var updateUrl = ""

    fun applyUpdateUrl(url: String) {
        updateUrl = url
    }

    /** The forms the ad presenters call: track keeps an ad's APK link, install starts the update. */
    fun track(url: String) = applyUpdateUrl(url)

    @JvmOverloads
    fun install(
        activity: FragmentActivity,
        callback: ((UpdateRequest) -> Unit)? = null,
        onError: ((UpdateException) -> Unit)? = null
    ) = checkUpdate(activity, callback, onError)

    /** defaults is the mask of the arguments left out: bit 2 the callback, bit 4 onError. */
    @JvmStatic
    fun install(
        helper: InstallHelper,
        activity: FragmentActivity,
        callback: ((UpdateRequest) -> Unit)?,
        onError: ((UpdateException) -> Unit)?,
        defaults: Int
    ) = helper.checkUpdate(
        activity,
        if (defaults and 2 != 0) null else callback,
        if (defaults and 4 != 0) null else onError
    )

    @JvmOverloads
    fun checkUpdate(
        activity: FragmentActivity,
        callback: ((UpdateRequest) -> Unit)? = null,
        onError: ((UpdateException) -> Unit)? = null
    ) {
        if (isInstalling) {
            return
        }
        isInstalling = true
        val url = updateUrl
        updateUrl = ""
        val provider = updateInfoProvider
        val context = activity.applicationContext
        val dir = File(context.filesDir, "update")
        UpdateManager(
            context,
            dir,
            ::verify,
            { UpdateNotification(context) },
            {
                if (url.isNotEmpty()) {
                    // An ad's APK has no hash to check it by, so no earlier file is reused.
                    DownloadTask(url, dir, "").file().delete()
                    File(dir, ".apk").delete()
                    UpdateInfo(hasUpdate = true, isSilent = true, isShowNotification = true, url = url)
                } else {
                    provider?.invoke() ?: UpdateInfo()
                }
            },
            { download(it) },
            {
                isInstalling = false
                (callback ?: AutoCheckCallback(activity)).invoke(it)
            },
            {
                isInstalling = false
                InstallTracker.track("error ${it.code}")
                onError?.invoke(it)
            }
        ).checkAndHandle(autoCheck)
    }

    /**
     * Resumes a partial file with a range request; a server that ignores the range sends it all
     * again, so the partial file is dropped.
     */
    private fun download(task: DownloadTask) {
        val file = task.file()
        file.parentFile?.mkdirs()
        val done = file.length()
        val connection = Downloader.openConnection(
            task.url,
            if (done > 0) mapOf("Range" to "bytes=$done-") else emptyMap()
        )
        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            file.delete()
        }
        task.start(file.length(), connection.contentLengthLong)
        try {
            Downloader.download(BufferedInputStream(connection.inputStream), task)
        } finally {
            task.finish()
            connection.disconnect()
        }
    }

    /**
     * A non-empty file whose MD5 is the hash; with no hash, any non-empty file.
     */
    private fun verify(file: File, hash: String): Boolean {
        if (!file.exists() || file.length() == 0L) {
            return false
        }
        if (hash.isEmpty()) {
            return true
        }
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                digest.update(buffer, 0, count)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }.equals(hash, ignoreCase = true)
    }
}
