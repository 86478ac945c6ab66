package com.arch

/**
 * A screen that builds its views once its content layout is in place. initView runs the
 * screen's own set-up hook, whichever of these names the screen overrides.
 */
interface ArchView {
    fun initView() {
        initViews()
        setupViews()
        setupDetail()
        onPageStart()
        initData()
    }

    fun initViews() {}

    fun setupViews() {}

    fun setupDetail() {}

    fun onPageStart() {}

    fun initData() {}
}
