/*
 * Maps home-page section classes to the row presenters that draw them, all registered in the
 * constructor. Banner, navigation, both recommendation sections and the time section each get a
 * separately constructed presenter whose shadow, select effect and child-foreground keeping are
 * switched off before registration. The block, week block, home ad and footer presenters are
 * registered as constructed, keeping their own defaults.
 */
package com.welnofen;

import android.annotation.SuppressLint;

import com.c.data.Section1;
import com.c.data.Section2;
import com.c.data.SectionBanner;
import com.c.data.SectionBlock1;
import com.c.data.SectionBlockWeek1;
import com.c.data.SectionFooter;
import com.c.data.SectionHomeAd1;
import com.c.data.SectionNav;
import com.c.data.SectionTime;
import com.home.presenter.LinkRowPresenter;
import com.home.presenter.RowHeaderPresenter;
import com.home.presenter.AdHomePresenter;
import com.home.presenter.BannerRowPresenter;
import com.home.presenter.SectionBlockListPresenter;
import com.home.presenter.SectionBlockWeekPresenter;
import com.home.presenter.SectionFooterPresenter;
import com.home.presenter.HeaderRowPresenter;
import com.home.presenter.DefaultLinkRowPresenter;
import com.home.presenter.SimplePresenterSelector;

/**
 * 描述:区间注册表
 */
@SuppressLint({"RestrictedApi", "PrivateResource"})
public final class SectionRegistry extends SimplePresenterSelector {
    /**
     * 注册区间
     */
    public SectionRegistry() {
        BannerRowPresenter bp = new BannerRowPresenter();
        bp.shadowEnabled = false;
        bp.selectEffectEnabled = false;
        bp.keepChildForeground = false;
        addPresenter(SectionBanner.class, bp); // 区段Banner
        HeaderRowPresenter np = new HeaderRowPresenter();
        np.shadowEnabled = false;
        np.selectEffectEnabled = false;
        np.keepChildForeground = false;
        addPresenter(SectionNav.class, np);
        DefaultLinkRowPresenter sp1 = new DefaultLinkRowPresenter();
            sp1.shadowEnabled = false;
            sp1.selectEffectEnabled = false;
            sp1.keepChildForeground = false;
        addPresenter(Section1.class, sp1);
        // SectionMapper converts Section1 and Section2 the same way; in this registry they differ
        // in presenter, DefaultLinkRowPresenter above versus a LinkRowPresenter with explicit
        // arguments here.
        LinkRowPresenter sp2 = new LinkRowPresenter(0, false, 3);
            sp2.shadowEnabled = false;
            sp2.selectEffectEnabled = false;
            sp2.keepChildForeground = false;
        addPresenter(Section2.class, sp2);
        RowHeaderPresenter tp = new RowHeaderPresenter();
            tp.shadowEnabled = false;
            tp.selectEffectEnabled = false;
            tp.keepChildForeground = false;
        addPresenter(SectionTime.class, tp);
        // 版块封装
        addPresenter(SectionBlock1.class, new SectionBlockListPresenter());
        // Like SectionBlock1 above, the week block keeps its presenter's default flags;
        // SectionMapper passes both block types through unwrapped.
        addPresenter(SectionBlockWeek1.class, new SectionBlockWeekPresenter());
        // 廣告版塊
        addPresenter(SectionHomeAd1.class, new AdHomePresenter()); // 主页广告
        // 底部区域
        addPresenter(SectionFooter.class, new SectionFooterPresenter());
    }
}
