package com.dralafen;

import com.T3.k;
import com.T3.l;
import com.V3.w;
import com.h4.m;
import com.tencent.mmkv.MMKV;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 创建使用 `MMKV` 作为属性存储的委托属性的工具
 */
public final class MmkvDelegates {

    @NotNull
    public static final k defaultMmkvLazy = l.b(DefaultMmkvLookup.INSTANCE);

    /**
     * Owners implementing MmkvProvider use their own MMKV; every other owner, null included, falls
     * back to the shared default instance.
     */
    public static final MMKV resolveMmkv(Object obj) {
        MMKV decodeMmkv;
        if (obj instanceof MmkvProvider) {
            decodeMmkv = ((MmkvProvider) obj).getMmkv();
        } else {
            Object value = defaultMmkvLazy.getValue();
            m.e(value, "<get-defaultMMKV>(...)");
            decodeMmkv = (MMKV) value;
        }
        return decodeMmkv;
    }

    @NotNull
    public static final MmkvValueDelegate<Integer> intDelegate(int defaultValue) {
        return new MmkvValueDelegate<>(IntDecoder.INSTANCE, IntEncoder.INSTANCE, defaultValue);
    }

    public static MmkvDefaultDelegate stringDelegate$default(String str, int i) {
        // Bit 0 of the mask selects the empty-string default; str is ignored.
        return stringDelegate((i & 1) != 0 ? "" : null);
    }

    @NotNull
    public static final MmkvDefaultDelegate<String> stringDelegate(@NotNull String defaultValue) {
        m.f(defaultValue, "default");
        return new MmkvDefaultDelegate<>(StringDecoder.INSTANCE, StringEncoder.INSTANCE, defaultValue);
    }

    public static MmkvDefaultDelegate setDelegate$default(Set set, int i) {
        w defaultSet;
        // Bit 0 of the mask selects w.INSTANCE as the default; set is ignored.
        if ((i & 1) != 0) {
            defaultSet = w.INSTANCE;
        } else {
            defaultSet = null;
        }
        m.f(defaultSet, "default");
        return new MmkvDefaultDelegate<>(MmkvDecodeStringSet.INSTANCE, MmkvEncodeStringSet.INSTANCE, defaultSet);
    }

    public static MmkvDefaultDelegate nullableStringDelegate$default(String str, int i) {
        // The default is null, so a key with nothing stored reads as null.
        return new MmkvDefaultDelegate<>(MmkvDecodeString.INSTANCE, MmkvEncodeString.INSTANCE, null);
    }
}
