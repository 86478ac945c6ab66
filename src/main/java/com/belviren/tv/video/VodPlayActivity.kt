/*
 * Minimal play screen: when the view is set up, it logs a line and sets the page_name text to
 * "play".
 */
package com.belviren.tv.video

import android.widget.TextView
import com.c.ui.arch.XuArchActivity
import com.dralafen.LogUtil
import com.tormedex.tvd1.R

class VodPlayActivity : XuArchActivity(R.layout.activity_play) {
    override fun initView() {
        LogUtil.logError("hello tv play")
        findViewById<TextView>(R.id.page_name).text = "play"
    }
}
