/*
 * Wraps one of two deferred callbacks in a Runnable. Kind 0 reports a prepared DownloadHelper to
 * its callback, and any other kind passes decoder counters to a video renderer event dispatcher.
 */
package com.download;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target,Object argument,int kind){
      this.kind = kind;
      this.target = target;
      this.argument = argument;
    }
    @Override
    public void run() {
        switch (kind){
          case 0:
            ((DownloadHelper.Callback) argument).onPrepared((DownloadHelper) target);
            break;
          // Any kind other than 0 lands here, so target and argument must fit these casts or run
          // throws ClassCastException.
          default:
            ((VideoRendererEventListener.EventDispatcher) target).enabled((DecoderCounters) argument);
        }
    }
  }
