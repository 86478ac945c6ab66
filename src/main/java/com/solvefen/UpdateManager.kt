/*
 * Runs one update cycle: check is called on IO, and the returned info picks between reporting an
 * error, asking the user through onUpdateRequest, or downloading and installing. Each request
 * carries ::update, so whoever receives it can start the download later in its own
 * Default-dispatcher job. downloadAndInstall reuses an already verified hash-named file if one
 * exists. Otherwise it downloads into the task file, verifies it and renames it before installing
 * or asking. UpdateExceptions raised along these paths are handed to onError on Main.
 */
package com.solvefen

import android.content.Context
import com.c.update.UpdateInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateManager constructor(
    private val context: Context,
    private val dir: File?,
    private val verifier: (file: File, sign: String) -> Boolean,
    private val listenerFactory: () -> DownloadListener,
    private val check: suspend () -> UpdateInfo,
    private val download: suspend (task: DownloadTask) -> Unit,
    private val onUpdateRequest: (request: UpdateRequest) -> Unit,
    private val onError: (err: UpdateException) -> Unit
) {

    fun checkAndHandle(isWifiOnly: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                Installer.prepare(context, isWifiOnly)
                InstallTracker.track("update => start")
                val info = withContext(Dispatchers.IO) {
                    check()
                }
                InstallTracker.track("update => ${info.updateContent}")
                // The task is built before the branch is chosen, and the notification listener is
                // attached only when info asks for a notification.
                val task = DownloadTask(info.url, dir, info.hash).also {
                    if (info.isShowNotification) {
                        it.listeners.add(listenerFactory())
                    }
                }
                when {
                    info.hasUpdate.not() -> reportError(UpdateException(1001))
                    info.isForce -> requestUpdate(info, task)
                    info.isSilent -> downloadAndInstall(info, task, false)
                    info.isIgnorable.not() -> downloadAndInstall(info, task, true)
                    info.isIgnored -> reportError(UpdateException(1002))
                    else -> requestUpdate(info, task)
                }
            } catch (e: UpdateException) {
                reportError(e)
            }
        }
    }

    private suspend fun reportError(e: UpdateException) {
        withContext(Dispatchers.Main) {
            onError(e)
        }
    }

    private suspend fun requestUpdate(info: UpdateInfo, task: DownloadTask) {
        withContext(Dispatchers.Main) {
            onUpdateRequest(UpdateRequest(info, task, ::update))
        }
    }

    private fun update(info: UpdateInfo, task: DownloadTask): Job {
        // The scope is fresh and not tied to the Main coroutine, so the returned Job is the
        // caller's handle on this download.
        return CoroutineScope(Job() + Dispatchers.Default).launch {
            try {
                downloadAndInstall(info, task, false)
            } catch (e: UpdateException) {
                reportError(e)
            }
        }
    }

    private suspend fun downloadAndInstall(
        info: UpdateInfo,
        task: DownloadTask,
        requestInstall: Boolean
    ) {
        // The final name is the hash plus ".apk" inside dir, so hash "ab12" maps to "ab12.apk".
        val fileName = "${info.hash}.apk"
        val file = File(dir, fileName)
        // A file that already passes verification skips the download entirely.
        if (verifier(file, info.hash)) {
            InstallTracker.track("install")
            if (requestInstall) {
                requestUpdate(info, task)
                return
            }
            Installer.install(context, file, info.exit)
            return
        }
        InstallTracker.track("download")
        withContext(Dispatchers.IO) {
            download(task)
        }
        // takeIf yields the file only when verification fails, so the let branch throws 4001 for a
        // bad download.
        task.file().takeIf {
            verifier(it, info.hash).not()
        }?.let {
            throw UpdateException(4001)
        }
        // Moving the verified file to the hash-named path lets a later run take the early
        // verified-file shortcut.
        task.file().renameTo(file)
        if (requestInstall) {
            requestUpdate(info, task)
            return
        }
        Installer.install(context, file, info.exit)
    }

}
