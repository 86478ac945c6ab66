package com.dralafen;

import com.g4.q;
import com.h4.k;
import com.h4.m;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

public final class IntEncoder extends k implements q {
    public static final IntEncoder INSTANCE = new IntEncoder();

    public IntEncoder() {
        super(3, MMKV.class, "encode", "encode(Ljava/lang/String;I)Z", 0);
    }

    @NotNull
    public final Boolean invoke(@NotNull MMKV mmkv, String str, int value) {
        m.f(mmkv, "p0");
        return Boolean.valueOf(mmkv.encode(str, value));
    }

    @Override
    public Object invoke(Object kv, Object key, Object value) {
        // A null value throws here on unboxing, so the property can only be assigned non-null
        // ints.
        return invoke((MMKV) kv, (String) key, ((Number) value).intValue());
    }
}
