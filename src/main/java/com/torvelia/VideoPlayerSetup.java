/*
 * Sets the global video player configuration with logging off and Android's MediaPlayer as the
 * playback engine; the app argument is only null-checked.
 */
package com.torvelia;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class VideoPlayerSetup {
    public static final void setUp(@NotNull Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        VideoViewManager.setConfig(VideoViewConfig.newBuilder().setLogEnabled(false).setPlayerFactory(AndroidMediaPlayerFactory.create()).build());
    }
}
