/*
 * Base activity that inflates the given layout, then calls initView and initLayout(true) in that
 * order on every create.
 */
package com.c.ui.arch

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.arch.ArchView

abstract class XuArchActivity(contentLayoutId: Int) :
    FragmentActivity(contentLayoutId), ArchView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initLayout(true)
    }
    open fun initLayout(create: Boolean) {}

}
