package com.belviren.tv.callbacks

import com.belviren.tv.main.SplashActivity
import com.c.data.InitData
import com.dralafen.AppConfig
import com.util.EpisodeGrouper

/**
 * Keeps the init data that the server returned as the cached copy (read back offline and by the
 * main screen), then applies it.
 */
internal class InitCallback(private val activity: SplashActivity) : (InitData) -> Unit {
    override fun invoke(data: InitData) {
        val json = EpisodeGrouper.adapterOf<InitData>(InitData::class.java).toJson(data)
        AppConfig.initDataStore.setValue(AppConfig.INSTANCE, AppConfig.properties[0], json)
        activity.applyInitData(data)
    }
}
