package com.ad

import android.content.Context
import com.adsettings.AdSettings

fun isAdEnabled(context: Context): Boolean = AdSettings.isAdEnabled(context)
