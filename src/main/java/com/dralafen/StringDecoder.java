package com.dralafen;

import com.g4.q;
import com.h4.k;
import com.h4.m;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringDecoder extends k implements q<MMKV, String, String, String> {
    public static final StringDecoder INSTANCE = new StringDecoder();

    public StringDecoder() {
        super(3, MMKV.class, "decodeString", "decodeString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    @Nullable
    public final String invoke(@NotNull MMKV mmkv, String str, @Nullable String defaultValue) {
        m.f(mmkv, "p0");
        // Returns defaultValue for an absent key; MmkvDefaultDelegate passes null here and
        // substitutes its own default afterwards.
        return mmkv.decodeString(str, defaultValue);
    }
}
