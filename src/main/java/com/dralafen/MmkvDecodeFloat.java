/*
 * Kotlin function-reference object for MMKV.decodeFloat(key, default), so code that takes a
 * three-argument function can read a float setting. The untyped invoke unboxes the default through
 * Number, so any numeric box works, and it returns the result boxed.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

public final class MmkvDecodeFloat extends FunctionReferenceImpl implements Function3 {

    public static final MmkvDecodeFloat INSTANCE = new MmkvDecodeFloat();

    public MmkvDecodeFloat() {
        super(3, MMKV.class, "decodeFloat", "decodeFloat(Ljava/lang/String;F)F", 0);
    }

    @NotNull
    public final Float invoke(@NotNull MMKV p0, String key, float defaultValue) {
        return p0.decodeFloat(key, defaultValue);
    }

    @Override
    public Object invoke(Object mmkv, Object key, Object defaultValue) {
        return invoke((MMKV) mmkv, (String) key, ((Number) defaultValue).floatValue());
    }
}
