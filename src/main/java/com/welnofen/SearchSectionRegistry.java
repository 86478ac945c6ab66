/*
 * Maps search-page section classes to row presenters, extending SimplePresenterSelector rather
 * than the PresenterHierarchySelector used by the item registries. The history section and both
 * recommendation sections each get their own HeaderPaddingPresenter built with identical
 * constructor arguments, with shadow, select effect and child-foreground keeping switched off
 * right after construction. The footer maps to SectionFooterPresenter, as in SectionRegistry,
 * whereas SectionLineRegistry gives the same SectionFooter class FooterPresenter.
 */
package com.welnofen;

import android.annotation.SuppressLint;

import com.c.data.Section1;
import com.c.data.Section2;
import com.c.data.SectionFooter;
import com.c.data.SectionSearchHistory;
import com.c.data.SectionSearchKey;
import com.home.presenter.SearchKeySectionPresenter;
import com.home.presenter.SectionFooterPresenter;
import com.home.presenter.HeaderPaddingPresenter;
import com.home.presenter.SimplePresenterSelector;

/**
 * 描述:搜索区间注册表
 */
@SuppressLint({"RestrictedApi", "PrivateResource"})
public final class SearchSectionRegistry extends SimplePresenterSelector {
    /**
     * 注册搜索区间
     */
    public SearchSectionRegistry() {
        HeaderPaddingPresenter sp1 = new HeaderPaddingPresenter(0, 0, 0, false, 15);
            sp1.shadowEnabled = false;
            sp1.selectEffectEnabled = false;
            sp1.keepChildForeground = false;
        addPresenter(SectionSearchHistory.class, sp1); // 历史搜索
        // The hot-search key section keeps whatever flag defaults SearchKeySectionPresenter has,
        // since none are set here.
        SearchKeySectionPresenter sp2 = new SearchKeySectionPresenter();
        addPresenter(SectionSearchKey.class, sp2);  // 热门搜索
        // 影片推荐1
        HeaderPaddingPresenter wp1 = new HeaderPaddingPresenter(0, 0, 0, false, 15);
            wp1.shadowEnabled = false;
            wp1.selectEffectEnabled = false;
            wp1.keepChildForeground = false;
        addPresenter(Section1.class, wp1);
        // 影片推荐2
        HeaderPaddingPresenter wp2 = new HeaderPaddingPresenter(0, 0, 0, false, 15);
            wp2.shadowEnabled = false;
            wp2.selectEffectEnabled = false;
            wp2.keepChildForeground = false;
        addPresenter(Section2.class, wp2);
        // 底部区域
        addPresenter(SectionFooter.class, new SectionFooterPresenter());
    }
}
