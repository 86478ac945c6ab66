/*
 * Opens an HTTP connection for an update package and streams its body into a download task's file,
 * adding to any bytes already there. openConnection must succeed before its stream is handed to
 * download. download then loops until end of stream or cancellation, reports each chunk to the
 * task and fails when reads stall.
 */
package com.solvefen

import java.io.BufferedInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

object Downloader {

    @Throws(UpdateException::class, IOException::class)
    fun openConnection(url: String, requestProperties: Map<String, String>): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.setRequestProperty("Accept", "application/*")
        requestProperties.forEach { (k, v) -> connection.setRequestProperty(k, v) }

        val connectTimeout = 10 * 1000
        connection.connectTimeout = connectTimeout
        connection.connect()

        // Only 200 and 206 count as success. Any other status disconnects first and then raises
        // 3008 with the status code as its text.
        if (connection.responseCode != HttpURLConnection.HTTP_OK
            && connection.responseCode != HttpURLConnection.HTTP_PARTIAL
        ) {
            val code = connection.responseCode
            connection.disconnect()
            throw UpdateException(
                3008,
                code.toString()
            )
        }

        return connection
    }

    @Throws(UpdateException::class, IOException::class)
    fun download(inputStream: BufferedInputStream, task: DownloadTask) {
        inputStream.use {
            val buffer = ByteArray(1024 * 100)
            // Mode "rw" creates the file when it does not exist yet, so a fresh task starts
            // writing at offset zero.
            RandomAccessFile(task.file(), "rw").use { file ->
                // Append to whatever was already downloaded
                file.seek(file.length())
                var previous = -1L
                while (!task.isCancelled) {
                    val punish = inputStream.read(buffer)
                    if (punish == -1) {
                        break
                    }

                    file.write(buffer, 0, punish)
                    val current = System.currentTimeMillis()
                    task.onRead(punish, current)

                    // While the task reports a non-zero restartAt, the stall timer is cleared on
                    // every read, so no stall can be raised until it returns to zero.
                    if (task.restartAt != 0L) {
                        previous = -1L
                        continue
                    }

                    //检测网速
                    if (previous == -1L) {
                        previous = current
                        continue
                    }
                    // Thirty seconds between two reads counts as a stalled download.
                    if (System.currentTimeMillis() - previous > 30 * 1000) {
                        throw UpdateException(3007)
                    }
                    previous = current
                }
            }
        }
    }
}
