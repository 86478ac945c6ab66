/*
 * Formats a date with a pattern in a chosen time zone, using the default locale. A new
 * SimpleDateFormat is built for each call, so no formatter is shared between threads.
 */
@file:JvmName("DateUtils")

package com.datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun defaultTimeZone(): TimeZone = TimeZone.getDefault()

fun formatDate(date: Date, pattern: String, timeZone: TimeZone): String =
    SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(date)

/** The same two under the names the user card calls. */
fun getDefaultZone(): TimeZone = defaultTimeZone()

fun format(date: Date, pattern: String, timeZone: TimeZone): String = formatDate(date, pattern, timeZone)
