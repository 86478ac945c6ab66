/*
 * Turns image paths into full URLs by adding a per-group domain in front. The domains come from
 * the StaticDomainList that the nested StaticDataStore keeps in the "groups" MMKV instance. On a
 * cache miss, findGroup scans that list and stores the found domain and index in two static maps,
 * which buildImageUrl checks first. resolveImageUrl is the entry point: it passes absolute http
 * URLs through unchanged and returns null for null or empty input. detectNetwork runs
 * StaticDomainSpeedTest synchronously.
 */
package com.dralafen;

import okhttp3.OkHttpClient;
import com.c.data.StaticDomainList;
import com.c.data.StaticGroupItem;
import com.c.data.StaticGroupList;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DomainResolver implements CoroutineScope {

    public static OkHttpClient httpClient;

    @NotNull
    public static Function2<? super String, ? super String, Unit> onDomainResolved;

    @NotNull
    public static final DomainResolver INSTANCE = new DomainResolver();

    /**
     * Keyed by group id; only cacheGroup writes to it, and buildImageUrl reads it. Nothing in this
     * class removes entries, so once a domain is cached it stays in use even if the stored list
     * changes later.
     */
    @NotNull
    public static final Map<String, String> domainByGroup = new LinkedHashMap();

    /**
     * Written together with domainByGroup, so both maps always hold the same keys.
     */
    @NotNull
    public static final Map<String, Integer> indexByGroup = new LinkedHashMap();

    /**
     * MainScope supplies getCoroutineContext, so coroutines launched on the resolver run on the
     * main dispatcher, and one failing child does not cancel the others.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * Stores the domain and the index for one group; a second call with the same id overwrites
     * both.
     */
    public static void cacheGroup(String groupId, StaticGroupItem staticGroupItem) {
        Map<String, String> map = domainByGroup;
        map.put(groupId, staticGroupItem.getDomain());
        indexByGroup.put(groupId, Integer.valueOf(staticGroupItem.getIndex()));
    }

    /**
     * Example: with stored items g1 and g2 and groupId g2, the loop stops on the second item,
     * caches it and returns it. If nothing matches, or the list is empty, it returns null and
     * caches nothing.
     */
    public static StaticGroupItem findGroup(String groupId) {
        Object obj;
        StaticDataStore store = StaticDataStore.INSTANCE;
        // The list is read through the delegate on every call; index 1 of
        // StaticDataStore.properties is the staticDomainList property.
        List<StaticGroupItem> list = ((StaticDomainList) StaticDataStore.staticDomainListStore.getValue(store, StaticDataStore.properties[1])).getList();
        // Logs the group id and the list size on every lookup, including misses.
        LogUtil.logError("DMS find " + groupId + " -> " + list.size(), null, null, 6);
        StaticGroupItem staticGroupItem = null;
        if (list.isEmpty()) {
            return null;
        }
        Iterator<StaticGroupItem> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if ((Intrinsics.areEqual(((StaticGroupItem) obj).getGroupId(), groupId))) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        StaticGroupItem found = (StaticGroupItem) obj;
        if (found != null) {
            // Calls the static cacheGroup through INSTANCE; the instance itself plays no part.
            INSTANCE.cacheGroup(groupId, found);
            staticGroupItem = found;
        }
        return staticGroupItem;
    }

    @Nullable
    public static String buildImageUrl(@NotNull String imagePath, @NotNull String groupId) {
        // A cache hit skips the scan of the stored list. Example: with cached domain D and
        // imagePath /a/b.jpg, leading slashes are trimmed, so the result is D/a/b.jpg with a
        // single separator.
        String s = (String) domainByGroup.get(groupId);
        if (s != null) {
            return s + "/" + kotlin.text.StringsKt.trimStart(imagePath, '/');
        }
        // On a miss, findGroup also fills the cache, so the next call for this group takes the
        // fast path.
        StaticGroupItem findGroup = findGroup(groupId);
        if (findGroup != null) {
            return findGroup.getDomain() + "/" + kotlin.text.StringsKt.trimStart(imagePath, '/');
        }
        return null;
    }

    @Nullable
    public static String resolveImageUrl(@Nullable String imagePath, @Nullable String groupId) {
        if (imagePath == null || groupId == null) {
            return null;
        }
        // A case-sensitive http prefix also covers https. Such paths come back unchanged even when
        // groupId is empty.
        if (imagePath.length() > 0 && kotlin.text.StringsKt.startsWith(imagePath, "http", false)) {
            return imagePath;
        }
        // Only relative, non-empty paths with a non-empty group id reach the domain lookup.
        if (imagePath.length() == 0 || groupId.length() == 0) {
            return null;
        }
        return buildImageUrl(imagePath, groupId);
    }

    /**
     * Speed-tests the static image domains of every stored group and keeps the fastest of each.
     * Blocks the calling thread until all groups are done.
     */
    public static boolean detectNetwork() {
        try {
            // If the waiting thread is interrupted, the method returns false instead of passing
            // the InterruptedException on.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new StaticDomainSpeedTest().run(scope, continuation));
        } catch (InterruptedException e) {
            return false;
        }
    }

    @Override
    @NotNull
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    /**
     * Holds the two stored values backed by the "groups" MMKV instance, which opens lazily on the
     * first getMmkv call. Each accessor passes this object to its delegate, and as MmkvProvider
     * this object supplies that instance.
     */
    public static final class StaticDataStore implements MmkvProvider {

        /**
         * Index 0 is staticGroupList and index 1 is staticDomainList; findGroup depends on index
         * 1.
         */
        public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(StaticDataStore.class, "staticGroupList", "getStaticGroupList()Lcom/c/data/StaticGroupList;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(StaticDataStore.class, "staticDomainList", "getStaticDomainList()Lcom/c/data/StaticDomainList;", 0))};

        @NotNull
        public static final StaticDataStore INSTANCE = new StaticDataStore();

        @NotNull
        public static final Lazy mmkv = LazyKt.lazy(MmkvGroupsInitializer.INSTANCE);

        @NotNull
        public static final ParcelableDelegate staticGroupListStore;

        @NotNull
        public static final ParcelableDelegate staticDomainListStore;

        static {
            staticGroupListStore = new ParcelableDelegate<>(StaticGroupList.class, new StaticGroupList());
            staticDomainListStore = new ParcelableDelegate<>(StaticDomainList.class, new StaticDomainList());
        }

        @Override
        @NotNull
        public MMKV getMmkv() {
            Object value = mmkv.getValue();
            return (MMKV) value;
        }

        @NotNull
        public final StaticGroupList getStaticGroupList() {
            return (StaticGroupList) staticGroupListStore.getValue(this, properties[0]);
        }

        public final void setStaticGroupList(@NotNull StaticGroupList list) {
            staticGroupListStore.setValue(this, properties[0], list);
        }

        @NotNull
        public final StaticDomainList getStaticDomainList() {
            return (StaticDomainList) staticDomainListStore.getValue(this, properties[1]);
        }

        public final void setStaticDomainList(@NotNull StaticDomainList list) {
            staticDomainListStore.setValue(this, properties[1], list);
        }
    }
}
