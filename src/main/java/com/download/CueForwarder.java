package com.download;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

/**
 * Single shared text output. Cue groups are ignored, and plain cue lists go to TextOutput's
 * default.
 */
public final class CueForwarder implements TextOutput {

    public static final CueForwarder INSTANCE = new CueForwarder();

    @Override
    public void onCues(CueGroup cues) {
    }

    @Override
    public void onCues(List cues) {
      TextOutput.super.onCues(cues);
    }
  }
