package com.tormedex.tvd1

import android.app.Application
import com.hjq.toast.Toaster
import com.c.lib.networkstate.NetworkStateWatcher
import com.jalderen.limit.AppContext
import com.jalderen.limit.DeviceIds
import com.navigation.Navigator
import com.quanerel.SchemeMatcher
import com.tencent.mmkv.MMKV
import com.tormedex.tvd1.generated.RouteLoader_app
import com.torvelia.AppInitializer
import com.torvelia.ImageLoaderSetup
import com.torvelia.VideoPlayerSetup

/**
 * The process entry point: runs the app's initialisers in the order they depend on each other
 * (storage first, then the app context and device ids, the network, images, player, toasts and the
 * route table).
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        AppContext.INSTANCE.init(this, false)
        DeviceIds.init(this)
        AppInitializer.init(this)
        ImageLoaderSetup.initImageLoader(this)
        VideoPlayerSetup.setUp(this)
        Toaster.init(this)
        RouteLoader_app().load(Navigator.routes)
        Navigator.addHandler(SchemeMatcher(setOf("http", "https"), 0))
        NetworkStateWatcher.register(this)
    }
}
