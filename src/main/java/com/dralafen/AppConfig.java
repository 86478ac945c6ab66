package com.dralafen;

import com.c.data.Doh;
import com.c.data.Forever;
import com.c.data.InitData;
import com.c.data.TagItem;
import com.c.data.TagTab;
import com.util.EpisodeGrouper;
import com.reflection.PropertyRefs;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppConfig {

    @NotNull
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * Holds InitData as a JSON string; getInitData parses it again on every call.
     */
    @NotNull
    public static final MmkvDefaultDelegate initDataStore = MmkvDelegates.nullableStringDelegate(null, 1);

    /**
     * Defaults to "custom", which is the ID of the first entry in dohList.
     */
    @NotNull
    public static final MmkvDefaultDelegate dohIdStore = MmkvDelegates.stringDelegate("custom");

    @NotNull
    public static final List<Doh> dohList;

    @NotNull
    public static final List<TagItem> yearTagItems;

    @NotNull
    public static final List<TagItem> rankingTagItems;

    static {
        List<Doh> dohs;
        List<TagTab> yearTabs;
        List<TagTab> rankingTabs;
        // Each Doh has an ID, a label and an endpoint. "system" has an empty endpoint and "custom"
        // uses the literal "custom".
        dohs = CollectionsKt.listOf(new Doh[]{new Doh("custom", "系统增强", "custom", null, 8, null), new Doh("system", "系统默认", "", null, 8, null), new Doh("tx", "腾讯", "https://doh.pub/dns-query", null, 8, null), new Doh("ali", "阿里", "https://dns.alidns.com/dns-query", null, 8, null), new Doh("360", "360", "https://doh.360.cn/dns-query", null, 8, null), new Doh("google", "google", "https://dns.google/dns-query", null, 8, null), new Doh("adguard", "adguard", "https://dns.adguard.com/dns-query", null, 8, null), new Doh("quad9", "quad9", "https://dns.quad9.net/dns-query", null, 8, null)});
        dohList = dohs;
        // The "2023-2023" tab value is also the selected default in yearTagItems below.
        yearTabs = CollectionsKt.listOf(new TagTab[]{new TagTab("9999", "即将上映", false, 4, null), new TagTab("2023-2023", "2023", false, 4, null)});
        yearTagItems = CollectionsKt.listOf(new TagItem("year", "2023-2023", yearTabs));
        rankingTabs = CollectionsKt.listOf(new TagTab[]{new TagTab("weekrank_dy", "电影周榜", false, 4, null), new TagTab("weekrank_tv", "连续剧周榜", false, 4, null), new TagTab("weekrank_dm", "动漫周榜", false, 4, null), new TagTab("weekrank_zy", "综艺周榜", false, 4, null)});
        // The default "weekrank_dy" is the first ranking tab.
        rankingTagItems = CollectionsKt.listOf(new TagItem("rankingId", "weekrank_dy", rankingTabs));
    }

    /**
     * Order matters: index 0 is the InitData string and index 1 the DoH ID.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{PropertyRefs.mutableProperty(AppConfig.class, "cachedInitData", "getCachedInitData()Ljava/lang/String;", 0), PropertyRefs.mutableProperty(AppConfig.class, "mDohId", "getMDohId()Ljava/lang/String;", 0)};

    @NotNull
    public final String getSearchUrl() {
        // With no around URLs, falls back to the relative path "vod/search".
        if (getInitData().getAroundUrls().isEmpty()) {
            return "vod/search";
        }
        // getInitData parses the JSON again here, so this method decodes it twice.
        return (String) com.V3.s.D(com.V3.n.g(getInitData().getAroundUrls()));
    }

    @Nullable
    public final Forever getForeverItem() {
        // Returns null rather than picking from an empty list.
        if (getInitData().getForever().isEmpty()) {
            return null;
        }
        return (Forever) com.V3.s.D(com.V3.n.g(getInitData().getForever()));
    }

    @NotNull
    public final InitData getInitData() {
        InitData data;
        String str = (String) initDataStore.getValue(this, properties[0]);
        if (str == null) {
            data = null;
        } else {
            // A parse that yields null falls through to the empty InitData below.
            data = (InitData) EpisodeGrouper.adapterOf(InitData.class).fromJson(str);
        }
        // Never returns null. Mask 4095 (2^12 - 1) selects defaults for all twelve constructor
        // arguments.
        return data != null ? data : new InitData(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }
}
