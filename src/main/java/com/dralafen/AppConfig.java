/*
 * Holds app-wide settings: the cached init-data JSON and the chosen Doh id, each kept as a string
 * through a delegate from MmkvDelegates. It also holds fixed lists of Doh entries, year tags and
 * ranking tags, which the static block builds once. getInitData parses the cached JSON on every
 * call. getSearchUrl and getForeverItem each pick a random entry from the parsed lists and fall
 * back when a list is empty.
 */
package com.dralafen;

import com.c.data.Doh;
import com.c.data.Forever;
import com.c.data.InitData;
import com.c.data.TagItem;
import com.c.data.TagTab;
import com.util.EpisodeGrouper;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppConfig {

    @NotNull
    public static final AppConfig INSTANCE = new AppConfig();

    /** The same instance, under the name that Java callers of the former companion use. */
    @NotNull
    public static final AppConfig Companion = INSTANCE;

    /**
     * Nullable string store, read with properties[0] (cachedInitData). It holds the raw JSON that
     * getInitData parses into InitData.
     */
    @NotNull
    public static final MmkvDefaultDelegate initDataStore = MmkvDelegates.nullableStringDelegate(null, 1);

    /**
     * String store for the chosen Doh id, built with "custom", which is the same id as the first
     * dohList entry.
     */
    @NotNull
    public static final MmkvDefaultDelegate dohIdStore = MmkvDelegates.stringDelegate("custom");

    /**
     * Eight entries in a fixed order. The first uses the word custom where the others have a URL,
     * the second has an empty URL, and the remaining six carry HTTPS dns-query URLs.
     */
    @NotNull
    public static final List<Doh> dohList;

    /**
     * One TagItem keyed "year" whose value 2023-2023 matches the id of the second of its two tabs.
     */
    @NotNull
    public static final List<TagItem> yearTagItems;

    /**
     * One TagItem keyed "rankingId", preset to weekrank_dy, the id of the first of its four
     * weekly-ranking tabs.
     */
    @NotNull
    public static final List<TagItem> rankingTagItems;

    static {
        List<Doh> dohs;
        List<TagTab> yearTabs;
        List<TagTab> rankingTabs;
        dohs = CollectionsKt.listOf(new Doh[]{new Doh("custom", "系统增强", "custom", CollectionsKt.emptyList()), new Doh("system", "系统默认", "", CollectionsKt.emptyList()), new Doh("tx", "腾讯", "https://doh.pub/dns-query", CollectionsKt.emptyList()), new Doh("ali", "阿里", "https://dns.alidns.com/dns-query", CollectionsKt.emptyList()), new Doh("360", "360", "https://doh.360.cn/dns-query", CollectionsKt.emptyList()), new Doh("google", "google", "https://dns.google/dns-query", CollectionsKt.emptyList()), new Doh("adguard", "adguard", "https://dns.adguard.com/dns-query", CollectionsKt.emptyList()), new Doh("quad9", "quad9", "https://dns.quad9.net/dns-query", CollectionsKt.emptyList())});
        dohList = dohs;
        yearTabs = CollectionsKt.listOf(new TagTab[]{new TagTab("9999", "即将上映", false), new TagTab("2023-2023", "2023", false)});
        yearTagItems = CollectionsKt.listOf(new TagItem("year", "2023-2023", yearTabs));
        rankingTabs = CollectionsKt.listOf(new TagTab[]{new TagTab("weekrank_dy", "电影周榜", false), new TagTab("weekrank_tv", "连续剧周榜", false), new TagTab("weekrank_dm", "动漫周榜", false), new TagTab("weekrank_zy", "综艺周榜", false)});
        rankingTagItems = CollectionsKt.listOf(new TagItem("rankingId", "weekrank_dy", rankingTabs));
    }

    /**
     * Property handles passed to the delegates: index 0 is cachedInitData and index 1 is mDohId.
     * The indexes must match the getValue calls, such as properties[0] in getInitData.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppConfig.class, "cachedInitData", "getCachedInitData()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppConfig.class, "mDohId", "getMDohId()Ljava/lang/String;", 0))};

    @NotNull
    public final String getSearchUrl() {
        // Example: with aroundUrls [a, b], each call shuffles a new copy of the list and returns a
        // or b at random. With no URLs it returns the relative path vod/search.
        if (getInitData().getAroundUrls().isEmpty()) {
            return "vod/search";
        }
        return (String) kotlin.collections.CollectionsKt.first(kotlin.collections.CollectionsKt.shuffled(getInitData().getAroundUrls()));
    }

    @Nullable
    public final Forever getForeverItem() {
        // Returns null when there are no Forever entries; otherwise returns one picked at random,
        // the same way as getSearchUrl.
        if (getInitData().getForever().isEmpty()) {
            return null;
        }
        return (Forever) kotlin.collections.CollectionsKt.first(kotlin.collections.CollectionsKt.shuffled(getInitData().getForever()));
    }

    @NotNull
    public final InitData getInitData() {
        InitData data;
        // The stored JSON is parsed again on each call, so every call returns a fresh InitData
        // object and later changes to the store show up at once.
        String str = (String) initDataStore.getValue(this, properties[0]);
        if (str == null) {
            data = null;
        } else {
            // A parse that yields null, or malformed JSON, falls through to the empty InitData below.
            try {
                data = (InitData) EpisodeGrouper.adapterOf(InitData.class).fromJson(str);
            } catch (java.io.IOException e) {
                data = null;
            }
        }
        // Never returns null: an InitData with every argument at its default stands in.
        return data != null ? data : new InitData();
    }
}
