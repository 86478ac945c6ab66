/*
 * A zero-argument function that returns MMKV.defaultMMKV(). MmkvDelegates passes its single
 * INSTANCE to a Kotlin lazy, so the default store is fetched on first use.
 */
package com.dralafen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.tencent.mmkv.MMKV;

/**
 * 表示 MMKV 查找的单例对象
 */
public final class DefaultMmkvLookup extends Lambda<MMKV> implements Function0<MMKV> {
    public static final DefaultMmkvLookup INSTANCE = new DefaultMmkvLookup();

    public DefaultMmkvLookup() {
        super(0);
    }

    @Override
    public final MMKV invoke() {
        return MMKV.defaultMMKV();
    }
}
