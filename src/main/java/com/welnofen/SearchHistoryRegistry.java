/*
 * Maps search-page item classes to presenters in the constructor: ItemSearchHistory and
 * ItemSearchKey get search-specific presenters, followed by the same eight topic and vod mappings
 * that TopicVodRegistry registers. Each registry constructs its own presenter objects, so changing
 * one of those shared mappings here does not change it in TopicVodRegistry or HomeRegistry; the
 * edit has to be repeated in each.
 */
package com.welnofen;

import com.c.data.ItemSearchHistory;
import com.c.data.ItemSearchKey;
import com.c.data.Topic1;
import com.c.data.Topic1Placeholder;
import com.c.data.Topic2;
import com.c.data.Topic2Placeholder;
import com.c.data.Vod1;
import com.c.data.Vod1Placeholder;
import com.c.data.Vod2;
import com.c.data.Vod2Placeholder;
import com.home.presenter.Topic1PlaceholderPresenter;
import com.home.presenter.Topic1Presenter;
import com.home.presenter.PlaceholderPresenter2;
import com.home.presenter.Topic2Presenter;
import com.home.presenter.Vod1PlaceholderPresenter;
import com.home.presenter.Vod1Presenter;
import com.home.presenter.Vod2PlaceholderPresenter;
import com.home.presenter.Vod2Presenter;
import com.home.presenter.SearchHistoryPresenter;
import com.home.presenter.SearchKeyPresenter;
import com.home.presenter.PresenterHierarchySelector;

/**
 * 描述:搜索历史注册器
 */
public final class SearchHistoryRegistry  extends PresenterHierarchySelector {
    /**
     * 注册搜索历史注册器
     */
    public SearchHistoryRegistry() {
        addPresenter(ItemSearchHistory.class, new SearchHistoryPresenter()); // 搜索历史
        addPresenter(ItemSearchKey.class, new SearchKeyPresenter());
        // From here on the class-to-presenter pairs match TopicVodRegistry's constructor one for
        // one, including PlaceholderPresenter2 for Topic2Placeholder.
        addPresenter(Topic1.class, new Topic1Presenter()); // 专题-话题
        addPresenter(Topic1Placeholder.class, new Topic1PlaceholderPresenter()); // 专题-话题占位符
        addPresenter(Topic2.class, new Topic2Presenter()); // 专题-片单
        addPresenter(Topic2Placeholder.class, new PlaceholderPresenter2()); // 专题-片单占位符
        addPresenter(Vod1.class, new Vod1Presenter()); // 影片推荐1
        addPresenter(Vod1Placeholder.class, new Vod1PlaceholderPresenter()); // 影片推荐1-占位符
        addPresenter(Vod2.class, new Vod2Presenter()); // 影片推荐2
        addPresenter(Vod2Placeholder.class, new Vod2PlaceholderPresenter()); // 影片推荐2-占位符
    }
}
