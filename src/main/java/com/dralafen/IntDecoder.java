/*
 * Wraps MMKV.decodeInt as a three-argument Kotlin function object for MmkvValueDelegate. That
 * delegate passes its own default, so MMKV returns that default for an absent key.
 */
package com.dralafen;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

public final class IntDecoder extends FunctionReferenceImpl implements Function3 {
    public static final IntDecoder INSTANCE = new IntDecoder();

    public IntDecoder() {
        super(3, MMKV.class, "decodeInt", "decodeInt(Ljava/lang/String;I)I", 0);
    }

    @NotNull
    public final Integer invoke(@NotNull MMKV mmkv, String str, int defaultValue) {
        Intrinsics.checkNotNullParameter(mmkv, "p0");
        return mmkv.decodeInt(str, defaultValue);
    }

    @Override
    public Object invoke(Object kv, Object key, Object defaultValue) {
        // Casting through Number accepts any boxed number; for example, a Long 7L becomes the int
        // 7 before decodeInt is called.
        return invoke((MMKV) kv, (String) key, ((Number) defaultValue).intValue());
    }
}
