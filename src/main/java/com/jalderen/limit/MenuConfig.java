/*
 * Builds two fixed menu lists once, in the static initializer, for other screens to read.
 * sectionMenus holds two sections: the first has a header and seven entries, and the second has no
 * header and a single app-install entry. Each entry pairs a label, a drawable and a route string.
 * rightMenus holds five label-and-icon entries whose routes are all empty.
 */
package com.jalderen.limit;

import kotlin.collections.CollectionsKt;
import com.c.data.Header;
import com.c.data.RightMenu;
import com.c.data.SectionUserMenu;
import com.tormedex.tvd1.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MenuConfig {
    @NotNull
    public static final MenuConfig instance = new MenuConfig();
    @NotNull
    public static final List<RightMenu> rightMenus;
    @NotNull
    public static final List<SectionUserMenu> sectionMenus;

    static {
        // Only the title is set; every other constructor argument is null or 0.
        Header header = new Header(
                "\u5e38\u7528\u529f\u80fd",
                null, null, null, null, null, null, null,
                null, null, null, 0, null, null
        );
        // The list keeps this array order, because listOf wraps the array in the same sequence.
        RightMenu[] menus = new RightMenu[]{
                new RightMenu("\u6211\u7684\u6536\u85cf", R.drawable.userd_heart_tick, "user/favor", false),
                new RightMenu("\u89c2\u770b\u5386\u53f2", R.drawable.userd_clock, "user/history", false),
                new RightMenu("\u6211\u7684\u6d88\u606f", R.drawable.userd_message_notif, "user/msg", false),
                new RightMenu("\u8bbe\u7f6e", R.drawable.userd_setting, "setting/app", false),
                new RightMenu("\u5e2e\u52a9\u4e2d\u5fc3", R.drawable.maind_message_question, "help", false),
                new RightMenu("\u5173\u4e8e\u6211\u4eec", R.drawable.maind_award, "about", false),
                new RightMenu("\u6545\u969c\u53cd\u9988", R.drawable.maind_danger, "feedback", false)
        };
        List<SectionUserMenu> section0 = CollectionsKt.listOf(new SectionUserMenu[]{
                new SectionUserMenu(header, CollectionsKt.listOf(menus)),
                new SectionUserMenu(
                        null,
                        CollectionsKt.listOf(
                                new RightMenu("APP\u5b89\u88c5", R.drawable.maind_main_component, "app/install", false)
                        )
                )
        });
        sectionMenus = section0;

        // These entries carry an empty route, unlike the section entries, so each holds only a
        // label and an icon.
        RightMenu[] rights = new RightMenu[]{
                new RightMenu("超清点播", R.drawable.videod_video, "", false),
                new RightMenu("免广告", R.drawable.videod_video_play, "", false),
                new RightMenu("国外大片", R.drawable.videod_video_tick, "", false),
                new RightMenu("新片抢先看", R.drawable.userd_okb, "", false),
                new RightMenu("免费观影", R.drawable.videod_video_time, "", false)
        };
        List<RightMenu> section1 = CollectionsKt.listOf(rights);
        rightMenus = section1;
    }
}
