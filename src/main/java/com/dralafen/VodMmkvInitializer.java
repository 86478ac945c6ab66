/*
 * Zero-argument lambda that opens the MMKV instance with id "vod". VodSearchHistoryStore passes it
 * to LazyKt.lazy, so it runs once, on first use.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VodMmkvInitializer extends Lambda<MMKV> implements Function0<MMKV> {

    public static final VodMmkvInitializer INSTANCE = new VodMmkvInitializer();

    public VodMmkvInitializer() {
        super(0);
    }

    @Override
    public final MMKV invoke() {
        return MMKV.mmkvWithID("vod");
    }
}
