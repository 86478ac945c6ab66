package com.belviren.tv.callbacks

import com.belviren.tv.main.SettingActivity
import com.dralafen.CacheCleaner
import com.jalderen.limit.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingClearCache(private val activity: SettingActivity) {
    
    /**
     * Clearing runs off the main thread and its exceptions are dropped, so the cache size text is still
     * cleared and onDone still runs.
     */
    suspend fun clear(onDone: () -> Unit) {
        withContext(Dispatchers.Default) {
            try {
                val app = AppContext.INSTANCE.application
                CacheCleaner.clearCaches(app)
                CacheCleaner.initializer.invoke()
            } catch (e: Exception) {
            }
        }
        
        activity.binding.cacheTip.setText("")
        onDone()
    }
}
