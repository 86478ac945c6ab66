/*
 * Registers 24 activity classes in a RouteTable. load gives each class one path string, passes
 * null as the third argument and passes an int value as the fourth. The routes exist in the table
 * only after load has run on it. The path strings do not always follow the class names, so lookups
 * must use the strings written here.
 */
package com.tormedex.tvd1.generated

import com.d1.RouteTable

class RouteLoader_app {
    fun load(rt: RouteTable) {
        rt.register(com.belviren.tv.main.AboutActivity::class.java, arrayOf("about"), null, 0)
        rt.register(com.belviren.tv.main.AppInstallActivity::class.java, arrayOf("app/install"), null, 0)
        rt.register(com.belviren.tv.main.FeedbackActivity::class.java, arrayOf("feedback"), null, 0)
        rt.register(com.belviren.tv.main.HelpActivity::class.java, arrayOf("help"), null, 0)
        // The fourth argument is 0 for all but three entries, and main and splash/video share the
        // value 67108864.
        rt.register(com.belviren.tv.main.MainActivity::class.java, arrayOf("main"), null, 67108864)
        rt.register(com.belviren.tv.main.SettingActivity::class.java, arrayOf("setting/app"), null, 0)
        rt.register(com.belviren.tv.main.SplashVideoActivity::class.java, arrayOf("splash/video"), null, 67108864)
        rt.register(com.belviren.tv.main.TgActivity::class.java, arrayOf("tg"), null, 0)
        rt.register(com.belviren.tv.user.FavorActivity::class.java, arrayOf("user/favor"), null, 0)
        rt.register(com.belviren.tv.user.HistoryActivity::class.java, arrayOf("user/history"), null, 0)
        rt.register(com.belviren.tv.user.LoginActivity::class.java, arrayOf("user/login"), null, 0)
        rt.register(com.belviren.tv.user.MsgActivity::class.java, arrayOf("user/msg"), null, 0)
        rt.register(com.belviren.tv.user.VipActivity::class.java, arrayOf("user/vip"), null, 0)
        rt.register(com.belviren.tv.video.TvConnectActivity::class.java, arrayOf("vod/tv_connect"), null, 0)
        // VodChannelActivity is reached through "channel/list", not through a vod/ path.
        rt.register(com.belviren.tv.video.VodChannelActivity::class.java, arrayOf("channel/list"), null, 0)
        // vod/detail is the only entry that uses 536870912.
        rt.register(com.belviren.tv.video.VodDetailActivity::class.java, arrayOf("vod/detail"), null, 536870912)
        rt.register(com.belviren.tv.video.VodPlayActivity::class.java, arrayOf("vod/play"), null, 0)
        // The rank and release screens sit under "discover/" rather than "vod/".
        rt.register(com.belviren.tv.video.VodRankActivity::class.java, arrayOf("discover/rank"), null, 0)
        rt.register(com.belviren.tv.video.VodReleaseActivity::class.java, arrayOf("discover/release"), null, 0)
        rt.register(com.belviren.tv.video.VodSearchActivity::class.java, arrayOf("vod/search"), null, 0)
        // This is the only entry outside com.belviren.tv, and it is registered under "search/list".
        rt.register(com.app.home.SearchListActivity::class.java, arrayOf("search/list"), null, 0)
        rt.register(com.belviren.tv.video.VodTimelineActivity::class.java, arrayOf("vod/timeline"), null, 0)
        // VodTopicActivity answers "specialTopic/vods", while VodTopicListActivity on the next
        // line answers "topic/list".
        rt.register(com.belviren.tv.video.VodTopicActivity::class.java, arrayOf("specialTopic/vods"), null, 0)
        rt.register(com.belviren.tv.video.VodTopicListActivity::class.java, arrayOf("topic/list"), null, 0)
    }
}
