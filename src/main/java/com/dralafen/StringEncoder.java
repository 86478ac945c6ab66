package com.dralafen;

import com.g4.q;
import com.h4.k;
import com.h4.m;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringEncoder extends k implements q<MMKV, String, String, Boolean> {
    public static final StringEncoder INSTANCE = new StringEncoder();

    public StringEncoder() {
        super(3, MMKV.class, "encode", "encode(Ljava/lang/String;Ljava/lang/String;)Z", 0);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull MMKV mmkv, String str, @Nullable String value) {
        m.f(mmkv, "p0");
        // The Boolean reports whether MMKV accepted the write; both delegates calling this discard
        // it.
        return Boolean.valueOf(mmkv.encode(str, value));
    }
}
