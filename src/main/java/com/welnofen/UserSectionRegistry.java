/*
 * Maps the three user-page section classes to presenters: the user info section gets
 * UserInfoPresenter with its defaults, while the history and menu rows get link-row presenters
 * with shadow, select effect and child-foreground keeping switched off.
 */
package com.welnofen;

import android.annotation.SuppressLint;

import com.c.data.SectionUserHistory;
import com.c.data.SectionUserInfo;
import com.c.data.SectionUserMenu;
import com.home.presenter.UserInfoPresenter;
import com.home.presenter.DefaultLinkRowPresenter;
import com.home.presenter.LinkRowPresenter;
import com.home.presenter.SimplePresenterSelector;

/**
 * 描述:用户管理-人员区间注册
 */
@SuppressLint({"RestrictedApi", "PrivateResource"})
public final class UserSectionRegistry extends SimplePresenterSelector {
    public UserSectionRegistry() {
        addPresenter(SectionUserInfo.class, new UserInfoPresenter());
        DefaultLinkRowPresenter presenter = new DefaultLinkRowPresenter();
            presenter.shadowEnabled = false;
            presenter.selectEffectEnabled = false;
            presenter.keepChildForeground = false;
        addPresenter(SectionUserHistory.class, presenter);
        // The menu row uses the two-argument LinkRowPresenter constructor, while SectionRegistry
        // uses a three-argument one for Section2.
        LinkRowPresenter mpresenter = new LinkRowPresenter(32, false);
            mpresenter.shadowEnabled = false;
            mpresenter.selectEffectEnabled = false;
            mpresenter.keepChildForeground = false;
        addPresenter(SectionUserMenu.class, mpresenter);
    }
}
