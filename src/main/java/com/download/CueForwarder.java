package com.download;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;
import com.text.TextOutputDefaults;

import java.util.List;

/**
 * Single shared text output. Cue groups go to DownloadHelper.e, and plain cue lists go to
 * TextOutputDefaults.
 */
public final class CueForwarder implements TextOutput {

    public static final CueForwarder INSTANCE = new CueForwarder();

    @Override
    public void onCues(CueGroup cues) {
      DownloadHelper.e(cues);
    }

    @Override
    public void onCues(List cues) {
      TextOutputDefaults.onCues(this, cues);
    }
  }
