/*
 * Static handlers for the DownloadManager.Listener callbacks that take the listener as an extra
 * first parameter. Every body is empty, so calling any of them has no effect and reads none of its
 * arguments.
 */
package com.download;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

/**
 * No-op handlers for the {@link DownloadManager.Listener} callbacks.
 */
public final class DownloadListenerEvents {

    public static void onInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {}

    /**
     * finalException may be null, as the annotation allows, and since it is never read a null
     * needs no handling.
     */
    public static void onDownloadChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Download download,
                                         @Nullable Exception finalException) {}

    public static void onDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {}

    public static void onIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {}

    /**
     * The notMetRequirements value is accepted but unread, like every other argument in this
     * class.
     */
    public static void onRequirementsStateChanged(
            DownloadManager.Listener listener,
            DownloadManager downloadManager,
            Requirements requirements,
            int notMetRequirements) {}

    public static void onDownloadsPausedChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean downloadsPaused) {}

    public static void onWaitingForRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean waitingForRequirements) {}
}
