/*
 * Registers the Line1 row class and its Line1Placeholder class with their presenters through the
 * inherited addPresenter, all inside the constructor.
 */
package com.welnofen;

import com.c.data.Line1;
import com.c.data.Line1Placeholder;
import com.home.presenter.Line1Presenter;
import com.home.presenter.PlaceholderPresenter3;
import com.home.presenter.PresenterHierarchySelector;

/**
 * 描述:Line 对象注册类
 */

public final class LineRegistry extends PresenterHierarchySelector {

    /**
     * 构造函数
     */
    public LineRegistry() {
        addPresenter(Line1.class, new Line1Presenter()); // 行对象
        addPresenter(Line1Placeholder.class, new PlaceholderPresenter3()); // 行对象-占位符
    }
}
