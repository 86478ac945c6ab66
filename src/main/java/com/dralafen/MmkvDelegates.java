/*
 * Factory methods that build MMKV-backed property delegates by pairing a decoder function, an
 * encoder function and a default. The file also holds resolveMmkv, which each delegate calls on
 * every read and write to pick the store. Int properties use MmkvValueDelegate, which hands the
 * default to MMKV; string, string-set and nullable string properties use MmkvDefaultDelegate,
 * which substitutes the default when a read gives null.
 */
package com.dralafen;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * 创建使用 `MMKV` 作为属性存储的委托属性的工具
 */
public final class MmkvDelegates {

    @NotNull
    public static final Lazy defaultMmkvLazy = LazyKt.lazy(DefaultMmkvLookup.INSTANCE);

    /**
     * An owner implementing MmkvProvider gets its own store; any other owner, including null,
     * falls back to the shared default, and checkNotNullExpressionValue throws if that default is
     * null.
     */
    public static final MMKV resolveMmkv(Object obj) {
        MMKV decodeMmkv;
        if (obj instanceof MmkvProvider) {
            decodeMmkv = ((MmkvProvider) obj).getMmkv();
        } else {
            Object value = defaultMmkvLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-defaultMMKV>(...)");
            decodeMmkv = (MMKV) value;
        }
        return decodeMmkv;
    }

    @NotNull
    public static final MmkvValueDelegate<Integer> intDelegate(int defaultValue) {
        return new MmkvValueDelegate<>(IntDecoder.INSTANCE, IntEncoder.INSTANCE, defaultValue);
    }

    public static MmkvDefaultDelegate defaultStringDelegate(String str, int i) {
        // Bit 0 of the mask selects the empty-string default; otherwise str is used.
        return stringDelegate((i & 1) != 0 ? "" : str);
    }

    @NotNull
    public static final MmkvDefaultDelegate<String> stringDelegate(@NotNull String defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "default");
        return new MmkvDefaultDelegate<>(StringDecoder.INSTANCE, StringEncoder.INSTANCE, defaultValue);
    }

    @NotNull
    public static final MmkvDefaultDelegate<Set<String>> setDelegate() {
        // A mask of 1 sets bit 0, so the default becomes an empty set and the null argument is
        // never used.
        return setDelegate(null, 1);
    }

    public static MmkvDefaultDelegate setDelegate(Set set, int i) {
        Set defaultSet;
        // Bit 0 of the mask selects w.INSTANCE as the default; otherwise set is used.
        if ((i & 1) != 0) {
            defaultSet = SetsKt.emptySet();
        } else {
            defaultSet = set;
        }
        // Throws if the chosen default is null, for example setDelegate(null, 0).
        Intrinsics.checkNotNullParameter(defaultSet, "default");
        return new MmkvDefaultDelegate<>(MmkvDecodeStringSet.INSTANCE, MmkvEncodeStringSet.INSTANCE, defaultSet);
    }

    @NotNull
    public static final MmkvDefaultDelegate<String> nullableStringDelegate() {
        return nullableStringDelegate(null, 1);
    }

    /**
     * The default here is always null, so a read returns whatever the decoder yields for the key,
     * which may be null.
     */
    public static MmkvDefaultDelegate nullableStringDelegate(String str, int i) {
        return new MmkvDefaultDelegate<>(MmkvDecodeString.INSTANCE, MmkvEncodeString.INSTANCE, null);
    }
}
