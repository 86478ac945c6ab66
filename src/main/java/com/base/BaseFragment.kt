package com.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.arch.ArchView

/**
 * initView runs once the content layout has been inflated; loadData(true) runs on the first
 * resume after each view is built, so a tab's data loads only when it is first shown.
 */
abstract class BaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId), ArchView {
    private var isLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLoaded = false
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            loadData(true)
        }
    }

    override fun initView() {
        super.initView()
        onViewCreated()
        onInitView()
    }

    open fun onViewCreated() {}

    open fun onInitView() {}

    open fun loadData(isRefresh: Boolean) {
        onLoadData(isRefresh)
        onLazyLoad(isRefresh)
    }

    open fun onLoadData(isFirst: Boolean) {}

    open fun onLazyLoad(isFirstLoad: Boolean) {}
}
