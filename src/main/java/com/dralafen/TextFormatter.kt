package com.dralafen

import java.util.Locale

object TextFormatter {
    /**
     * A position in seconds as "mm:ss", or "h:mm:ss" from one hour on: 90 gives "01:30".
     */
    @JvmStatic
    fun formatTime(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        return if (s >= 3600) {
            String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        } else {
            String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60)
        }
    }

    /** A setting in seconds, as formatTime writes it. */
    @JvmStatic
    fun format(seconds: Int): String = formatTime(seconds)
}
