/*
 * Supplies HLS chunk extractors by handing every request, unchanged, to the MediaParser-based
 * extractor factory, and also acts as a track-selection invalidation listener that ignores
 * invalidations. The class holds no state, so its two shared instances behave the same.
 */
package com.download;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DownloadExtractorFactory
      implements TrackSelector.InvalidationListener, HlsExtractorFactory {

    public static final DownloadExtractorFactory DEFAULT = new DownloadExtractorFactory();
    /**
     * ALTERNATE is a distinct object from DEFAULT, so reference comparisons tell them apart even
     * though their behavior is identical.
     */
    public static final DownloadExtractorFactory ALTERNATE = new DownloadExtractorFactory();

    /**
     * The body is empty, so invalidations reported to this listener lead to no new selection from
     * here.
     */
    @Override
    public void onTrackSelectionsInvalidated() {
    }

    @Override
    public HlsMediaChunkExtractor createExtractor(
        Uri uri,
        Format format,
        List<Format> muxedCaptionFormats,
        TimestampAdjuster timestampAdjuster,
        Map<String, List<String>> responseHeaders,
        ExtractorInput sniffingExtractorInput,
        PlayerId playerId)
        throws IOException {
      // All seven arguments pass through in the same order, and any IOException from the delegate
      // reaches the caller unchanged.
      return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(
          uri,
          format,
          muxedCaptionFormats,
          timestampAdjuster,
          responseHeaders,
          sniffingExtractorInput,
          playerId);
    }
  }
