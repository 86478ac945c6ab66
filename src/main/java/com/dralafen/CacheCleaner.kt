/*
 * Deletes the app's internal cache tree and, when external storage is mounted, the external one,
 * recreating each empty folder afterwards; it also sums file sizes under a directory recursively.
 */
package com.dralafen

import android.content.Context
import android.os.Environment
import java.io.File
import kotlin.jvm.JvmStatic

object CacheCleaner {

    // Replaceable hook; by default it only logs
    @JvmField
    var initializer: () -> Unit = { LogUtil.logError("dbClean init") }

    @JvmStatic
    fun clearCaches(context: Context) {
        deleteRecursive(context.cacheDir)
        // deleteRecursive removes the cache directory itself, so it is recreated empty here.
        context.cacheDir?.mkdir()
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteRecursive(context.externalCacheDir)
            context.externalCacheDir?.mkdir()
        }
    }

    @JvmStatic
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            for (fileChild in file.listFiles()) {
                // A null listing makes the loop throw, and the catch then returns the size summed
                // so far.
                size += if (fileChild.isDirectory) getFolderSize(fileChild) else fileChild.length()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return size
    }

    @JvmStatic
    fun deleteRecursive(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory?.isDirectory == true) {
            for (child in fileOrDirectory.list()) {
                // The first failed child deletion stops the walk, leaving the remaining entries in
                // place.
                if (!deleteRecursive(File(fileOrDirectory, child))) return false
            }
        }
        // A null input returns false.
        return fileOrDirectory?.delete() ?: false
    }
}
