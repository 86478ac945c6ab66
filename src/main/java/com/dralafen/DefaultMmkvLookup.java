package com.dralafen;

import com.g4.a;
import com.h4.o;
import com.tencent.mmkv.MMKV;

/**
 * 表示 MMKV 查找的单例对象
 */
public final class DefaultMmkvLookup extends o<MMKV> implements a<MMKV> {
    public static final DefaultMmkvLookup INSTANCE = new DefaultMmkvLookup();

    public DefaultMmkvLookup() {
        super(0);
    }

    @Override
    public final MMKV invoke() {
        // MMKV.initialize must have run before this is called.
        return MMKV.defaultMMKV();
    }
}
