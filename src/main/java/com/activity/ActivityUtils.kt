package com.activity

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

object ActivityUtils {

    /** False once the activity is finishing or destroyed. */
    @JvmStatic
    fun isActive(activity: FragmentActivity): Boolean = !activity.isFinishing && !activity.isDestroyed

    /** The activity behind a view's context, unwrapping context wrappers; null if there is none. */
    @JvmStatic
    fun findActivity(context: Context): FragmentActivity? {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }
}
