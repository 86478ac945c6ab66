/*
 * Zero-argument lambda that opens the MMKV instance with id "groups". StaticDataStore.mmkv uses it
 * as its lazy initializer, so the instance opens on first access.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MmkvGroupsInitializer extends Lambda<MMKV> implements Function0<MMKV> {

    public static final MmkvGroupsInitializer INSTANCE = new MmkvGroupsInitializer();

    public MmkvGroupsInitializer() {
        super(0);
    }

    @Override
    public final MMKV invoke() {
        return MMKV.mmkvWithID("groups");
    }
}
