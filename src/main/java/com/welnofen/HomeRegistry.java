/*
 * Maps each home-page item data class to the presenter that draws it, calling the inherited
 * addPresenter once per class in the constructor, so the whole table exists as soon as the object
 * is built. SectionMapper.createListAdapter makes a new HomeRegistry for every list adapter, so
 * adapters never share presenter objects. Each content type and its placeholder type are separate
 * keys with separate presenters, and the topic and vod entries repeat those in TopicVodRegistry
 * and SearchHistoryRegistry.
 */
package com.welnofen;

import com.c.data.Banner1;
import com.c.data.Block1;
import com.c.data.Nav1;
import com.c.data.Nav2;
import com.c.data.Time1;
import com.c.data.Time1Placeholder;
import com.c.data.Time2;
import com.c.data.Time2Placeholder;
import com.c.data.Topic1;
import com.c.data.Topic1Placeholder;
import com.c.data.Topic2;
import com.c.data.Topic2Placeholder;
import com.c.data.Vod1;
import com.c.data.Vod1Placeholder;
import com.c.data.Vod2;
import com.c.data.Vod2Placeholder;
import com.home.presenter.BannerPresenter;
import com.home.presenter.BlockItemPresenter;
import com.home.presenter.Nav1Presenter;
import com.home.presenter.Nav2Presenter;
import com.home.presenter.PlaceholderPresenter;
import com.home.presenter.Time1Presenter;
import com.home.presenter.Time2PlaceholderPresenter;
import com.home.presenter.Time2Presenter;
import com.home.presenter.Topic1PlaceholderPresenter;
import com.home.presenter.Topic1Presenter;
import com.home.presenter.Topic2Presenter;
import com.home.presenter.PlaceholderPresenter2;
import com.home.presenter.Vod1Presenter;
import com.home.presenter.Vod1PlaceholderPresenter;
import com.home.presenter.Vod2Presenter;
import com.home.presenter.Vod2PlaceholderPresenter;
import com.home.presenter.PresenterHierarchySelector;

/**
 * 描述:版块类型注册器
 */
public final class HomeRegistry extends PresenterHierarchySelector {
    /**
     * 注册版块类型注册器
     */
    public HomeRegistry() {
        addPresenter(Banner1.class, new BannerPresenter()); // 版块行Banner
        addPresenter(Nav1.class, new Nav1Presenter()); // 版块行一级分导航
        addPresenter(Nav2.class, new Nav2Presenter()); // 版块行二级分导航
        /** 两种专题 */
        addPresenter(Topic1.class, new Topic1Presenter()); // 专题-话题
        addPresenter(Topic1Placeholder.class, new Topic1PlaceholderPresenter()); // 专题-话题占位符
        addPresenter(Topic2.class, new Topic2Presenter()); // 专题-片单
        // Topic2Placeholder gets the numbered PlaceholderPresenter2 rather than a Topic2-named
        // one, the same choice the other registries make.
        addPresenter(Topic2Placeholder.class, new PlaceholderPresenter2()); // 专题-片单占位符
        /** 两种片单 */
        addPresenter(Vod1.class, new Vod1Presenter()); // 影片推荐1
        addPresenter(Vod1Placeholder.class, new Vod1PlaceholderPresenter()); // 影片推荐1-占位符
        addPresenter(Vod2.class, new Vod2Presenter()); // 影片推荐2
        addPresenter(Vod2Placeholder.class, new Vod2PlaceholderPresenter()); // 影片推荐2-占位符
        // 块对象
        addPresenter(Block1.class, new BlockItemPresenter()); // 版块对象
        addPresenter(Time1.class, new Time1Presenter()); // 版块时间列表对象
        // Time1Placeholder uses the plain PlaceholderPresenter, whereas Time2Placeholder below has
        // a presenter of its own.
        addPresenter(Time1Placeholder.class, new PlaceholderPresenter());
        addPresenter(Time2.class, new Time2Presenter());
        addPresenter(Time2Placeholder.class, new Time2PlaceholderPresenter());
    }
}
