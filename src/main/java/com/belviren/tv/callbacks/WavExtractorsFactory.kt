/*
 * Supplies ExoPlayer with a single WAV extractor, so media loaded through this factory is parsed
 * only as WAV.
 */
package com.belviren.tv.callbacks

import android.net.Uri
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.wav.WavExtractor

object WavExtractorsFactory : ExtractorsFactory {
    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(WavExtractor())
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        // The interface default, which in ExoPlayer returns createExtractors(), so the URI and
        // headers do not change the result.
        return super.createExtractors(uri, responseHeaders)
    }
}
