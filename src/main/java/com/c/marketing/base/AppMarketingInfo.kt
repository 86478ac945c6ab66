/*
 * Wraps the full list of ad placements for the app.
 */
package com.c.marketing.base

import androidx.annotation.Keep

@Keep
data class AppMarketingInfo(val data: List<AdPlaceInfo>)
