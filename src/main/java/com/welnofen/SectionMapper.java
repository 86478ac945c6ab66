/*
 * Turns one section data object into a list row value: navigation, banner, recommendation and time
 * sections become a SectionItem holding an optional HeaderItem and an adapter of the section's
 * items, while block, footer and accepted ad sections come back unchanged. buildSectionItem picks
 * its case by the first matching instanceof test, and a null result means the section was not
 * converted.
 */
package com.welnofen;

import com.c.data.MkSectionItem;
import com.c.data.Section1;
import com.c.data.Section2;
import com.c.data.SectionBanner;
import com.c.data.SectionBlock1;
import com.c.data.SectionBlockWeek1;
import com.c.data.SectionFooter;
import com.c.data.SectionHomeAd1;
import com.c.data.SectionHomeAd2;
import com.c.data.SectionNav;
import com.c.data.SectionTime;
import com.c.data.VodListItem;
import com.ads.AdParser;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import com.row.SectionItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import com.text.StringUtils;

/**
 * 描述:用来转化区间样式的对象类型
 */
public final class SectionMapper {

    /* 单例类 */
    @NotNull
    public static final SectionMapper INSTANCE = new SectionMapper();

    /**
     * 将区段数据转换为列表行对象
     * @param section 区段数据
     * @return 转换后的对象，无法处理的类型返回null
     */
    public Object buildSectionItem(final VodListItem section) {
        // Starting from the input means the empty block and footer branches below return the
        // section itself without further work.
        Object item = section;
        if (section instanceof SectionNav) { // 导航列表
            ArrayObjectAdapter adapter = createListAdapter(((SectionNav) section).getData());
            // Navigation and banner rows get no header, so their SectionItem is built with null in
            // the header slot.
            item = new SectionItem(null, adapter, section);
        } else if (section instanceof SectionBanner) { // Banner 列表
            ArrayObjectAdapter adapter = createListAdapter(((SectionBanner) section).getData());
            item = new SectionItem(null, adapter, section);
        }
        else if (section instanceof Section1) {
            HeaderItem header = null;
            // A header is built only when the section carries one; a header titled "" yields
            // HeaderItem("推荐列表"), a title "Movies" is kept as is, and a missing header leaves the
            // row headerless.
            if (((Section1) section).getHeader() != null) {
                String title = ((Section1) section).getHeader().getTitle(); // 標題
                header = new HeaderItem(!StringUtils.isEmpty(title) ? title : "推荐列表");
            }
            ArrayObjectAdapter adapter = createListAdapter(((Section1) section).getData());
            item = new SectionItem(header, adapter, section);
        }
        else if (section instanceof Section2) {
            HeaderItem header = null;
            if (((Section2) section).getHeader() != null) {
                String title = ((Section2) section).getHeader().getTitle(); // 標題
                header = new HeaderItem(!StringUtils.isEmpty(title) ? title : "推荐列表");
            }
            ArrayObjectAdapter adapter = createListAdapter(((Section2) section).getData());
            item = new SectionItem(header, adapter, section);
        }
        // 时间区域
        else if (section instanceof SectionTime) {
            HeaderItem header = null;
            if (((SectionTime) section).getHeader() != null) {
                String title = ((SectionTime) section).getHeader().getTitle(); // 標題
                header = new HeaderItem(!StringUtils.isEmpty(title) ? title : "推荐列表");
            }
            ArrayObjectAdapter adapter = createListAdapter(((SectionTime) section).getData());
            item = new SectionItem(header, adapter, section);
        }
        // 区块对象原样返回
        else if (section instanceof SectionBlock1) {
        }
        else if (section instanceof SectionBlockWeek1) {
        }
        // 广告区域，非有效广告返回null
        else if (section instanceof SectionHomeAd1) {
            // Ads are kept only when AdParser.isAdItem accepts them after the cast to
            // MkSectionItem; anything it rejects turns into null, and SectionHomeAd2 goes through
            // the same test below.
            if (AdParser.isAdItem((MkSectionItem) section)) {
                item = section;
            } else {
                item = null;
            }
        }
        // 广告区域，非有效广告返回null
        else if (section instanceof SectionHomeAd2) {
            if (AdParser.isAdItem((MkSectionItem) section)) {
                item = section;
            } else {
                item = null;
            }
        }
        // 足尾区域
        else if (section instanceof SectionFooter) {
        }
        // 默认处理【未通过解析的类型返回null】
        else item = null;
        // A null section fails every instanceof test and lands in the final else, so null input
        // returns null rather than throwing.
        return item;
    }


    public ArrayObjectAdapter createListAdapter(final List<? extends VodListItem> items) {
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new HomeRegistry()); // 默认绑定的注册器
        // Each adapter gets its own HomeRegistry, and inserting at index 0 into the still-empty
        // adapter keeps the list's order, exactly as appending would.
        adapter.addAll(0, items);
        return adapter;
    }

}
