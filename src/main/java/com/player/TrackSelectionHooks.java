/*
 * Static hooks around an ExoPlayer track selection's lifecycle and chunk loading; each hook
 * ignores its arguments and has no effect.
 */
package com.player;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

public final class TrackSelectionHooks {
    public static void enable(ExoTrackSelection exoTrackSelection) {
    }

    public static void onPlayWhenReadyChanged(ExoTrackSelection exoTrackSelection, boolean playWhenReady) {
    }

    public static void disable(ExoTrackSelection exoTrackSelection) {
    }

    public static boolean shouldCancelChunkLoad(ExoTrackSelection exoTrackSelection, long position, Chunk chunk, List queue) {
        // Always returns false, so this hook never asks for a chunk load to be cancelled.
        return false;
    }
}
