/*
 * Converts user-page section objects into row items through one static method: the user-info
 * section passes through unchanged, and the history and menu sections become a SectionItem with an
 * optional header and an adapter of their entries. Both adapters use a fresh VodCommonRegistry,
 * which has presenters for VodCommon and RightMenu entries alike.
 */
package com.welnofen;

import com.c.data.RightMenu;
import com.c.data.SectionUserHistory;
import com.c.data.SectionUserInfo;
import com.c.data.SectionUserMenu;
import com.c.data.VodCommon;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import com.row.SectionItem;

import java.util.List;
import com.text.StringUtils;

/**
 * 描述:用来转化区间样式的对象类型
 */
public final class UserSectionMapper {

    public static final Object wrapUserSection(final Object section) {
        // Unlike SectionMapper, the result starts as null, so null input and any other type come
        // back as null.
        Object item = null;
        if (section instanceof SectionUserInfo) item = section;    // 用户信息原样返回
        else if (section instanceof SectionUserHistory) {
            HeaderItem header = null;
            // A header is built only when the section has one; an empty title falls back to
            // "观看历史", and a missing header leaves the SectionItem header null.
            if (((SectionUserHistory) section).getHeader() != null) {
                String title = ((SectionUserHistory) section).getHeader().getTitle(); // 標題
                header = new HeaderItem(!StringUtils.isEmpty(title) ? title : "观看历史");
            }
            List<VodCommon> data = ((SectionUserHistory) section).getData();
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(new VodCommonRegistry()); // 默认绑定的注册器
            adapter.addAll(0, data);
            item = new SectionItem(header, adapter, section);
        } else if (section instanceof SectionUserMenu) {
            HeaderItem header = null;
            if (((SectionUserMenu) section).getHeader() != null) {
                String title = ((SectionUserMenu) section).getHeader().getTitle(); // 標題
                header = new HeaderItem(!StringUtils.isEmpty(title) ? title : "常用功能");
            }
            List<RightMenu> data = ((SectionUserMenu) section).getData();
            ArrayObjectAdapter adapter = new ArrayObjectAdapter(new VodCommonRegistry()); // 默认绑定的注册器
            adapter.addAll(0, data);
            item = new SectionItem(header, adapter, section);
        }
        return item;
    }

}
