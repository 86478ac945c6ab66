/*
 * Maps the topic and vod item classes, each with its placeholder class, to presenters in the
 * constructor, one addPresenter call per class. The same eight pairs are registered again, with
 * their own presenter objects, in HomeRegistry and SearchHistoryRegistry, so a change to one
 * mapping has to be made in all three to stay consistent.
 */
package com.welnofen;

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
import com.home.presenter.PresenterHierarchySelector;

/**
 * 描述:专题内容点播、话题注册器
 */
public final class TopicVodRegistry extends PresenterHierarchySelector {
    /**
     * 注册专题 内容点播、话题注册器
     */
    public TopicVodRegistry() {
        addPresenter(Topic1.class, new Topic1Presenter()); // 专题内容-话题
        addPresenter(Topic1Placeholder.class, new Topic1PlaceholderPresenter()); // 专题-话题占位符
        addPresenter(Topic2.class, new Topic2Presenter()); // 专题-片单
        // As in the other two registries, the Topic2 placeholder uses PlaceholderPresenter2
        // instead of a Topic2-named presenter.
        addPresenter(Topic2Placeholder.class, new PlaceholderPresenter2()); // 专题-片单占位符
        addPresenter(Vod1.class, new Vod1Presenter()); // 专题-片单1
        addPresenter(Vod1Placeholder.class, new Vod1PlaceholderPresenter()); // 专题-片单1-占位符
        addPresenter(Vod2.class, new Vod2Presenter()); // 专题-片单2
        addPresenter(Vod2Placeholder.class, new Vod2PlaceholderPresenter()); // 专题-片单2-占位符
    }
}
