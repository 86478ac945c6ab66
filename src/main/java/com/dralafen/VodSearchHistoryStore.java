/*
 * Exposes the VOD search history through a ParcelableDelegate, built with an empty SearchHistory.
 * The class passes itself to the delegate on every get and set. As MmkvProvider, it supplies the
 * lazily opened "vod" MMKV instance through getMmkv.
 */
package com.dralafen;

import com.c.data.SearchHistory;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class VodSearchHistoryStore implements MmkvProvider {

    @NotNull
    public static final VodSearchHistoryStore INSTANCE = new VodSearchHistoryStore();

    @NotNull
    public static final Lazy mmkv = LazyKt.lazy(VodMmkvInitializer.INSTANCE);

    @NotNull
    public static final ParcelableDelegate vodSearchHistory;

    static {
        vodSearchHistory = new ParcelableDelegate<>(SearchHistory.class, new SearchHistory());
    }

    /**
     * properties[0] names vodSearchHistory and must stay at index 0, because both accessors use
     * it.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(VodSearchHistoryStore.class, "vodSearchHistory", "getVodSearchHistory()Lcom/c/data/SearchHistory;", 0))};

    @SuppressWarnings("unchecked")
    @NotNull
    public final SearchHistory getVodSearchHistory() {
        return (SearchHistory) vodSearchHistory.getValue(this, properties[0]);
    }

    @SuppressWarnings("unchecked")
    public final void setVodSearchHistory(@NotNull SearchHistory history) {
        vodSearchHistory.setValue(this, properties[0], history);
    }

    @Override
    @NotNull
    public MMKV getMmkv() {
        // The first getValue call runs VodMmkvInitializer; later calls return that same instance.
        Object value = mmkv.getValue();
        return (MMKV) value;
    }
}
