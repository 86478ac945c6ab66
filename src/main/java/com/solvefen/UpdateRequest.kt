package com.solvefen

import com.c.update.UpdateInfo
import kotlinx.coroutines.Job

/**
 * An update that waits for the user: start() downloads and installs it.
 */
class UpdateRequest(
    val info: UpdateInfo,
    val task: DownloadTask,
    private val update: (info: UpdateInfo, task: DownloadTask) -> Job
) {
    fun start(): Job = update(info, task)
}
