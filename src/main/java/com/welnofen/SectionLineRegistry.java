/*
 * Maps three section row classes to presenters in the constructor: SectionLine to a
 * SectionHeaderPresenter with shadow, select effect and child-foreground keeping turned off,
 * SectionLineAd to AdLinePresenter, and SectionFooter to FooterPresenter, unlike the
 * SectionFooterPresenter that SectionRegistry and SearchSectionRegistry register for that class.
 */
package com.welnofen;

import android.annotation.SuppressLint;

import com.c.data.SectionFooter;
import com.c.data.SectionLine;
import com.c.data.SectionLineAd;
import com.home.presenter.AdLinePresenter;
import com.home.presenter.FooterPresenter;
import com.home.presenter.SectionHeaderPresenter;
import com.home.presenter.SimplePresenterSelector;

/**
 * 描述:区段行类型注册器
 */
@SuppressLint({"RestrictedApi", "PrivateResource"})
public final class SectionLineRegistry extends SimplePresenterSelector {
    /**
     * 注册区段行类型
     */
    public SectionLineRegistry() {
        SectionHeaderPresenter presenter = new SectionHeaderPresenter(); // 区段標題展示器
        presenter.shadowEnabled = false;
        presenter.selectEffectEnabled = false;
        presenter.keepChildForeground = false;
        addPresenter(SectionLine.class, presenter);
        addPresenter(SectionLineAd.class, new AdLinePresenter()); // 区段广告
        addPresenter(SectionFooter.class, new FooterPresenter()); // 区段足尾区域装饰器
    }
}
