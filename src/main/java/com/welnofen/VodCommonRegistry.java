/*
 * Maps VodCommon and RightMenu entries to their presenters; UserSectionMapper builds a new
 * instance for each history or menu row adapter.
 */
package com.welnofen;

import com.c.data.RightMenu;
import com.c.data.VodCommon;
import com.home.presenter.PresenterHierarchySelector;
import com.home.presenter.VodCommonPresenter;
import com.home.presenter.UserMenuPresenter;

public final class VodCommonRegistry  extends PresenterHierarchySelector {
    /**
     * 注册-通用区域注册器
     */
    public VodCommonRegistry() {
        addPresenter(VodCommon.class, new VodCommonPresenter()); /* 通用片单控件 */
        addPresenter(RightMenu.class, new UserMenuPresenter());
    }
}
