/*
 * Function-reference object wrapping MMKV.decodeString(key, default) as a three-argument function.
 * The untyped invoke casts each argument directly, so a non-String default throws
 * ClassCastException. A null default passes through and comes back when the key is missing.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MmkvDecodeString extends FunctionReferenceImpl implements Function3 {

    public static final MmkvDecodeString INSTANCE = new MmkvDecodeString();

    public MmkvDecodeString() {
        super(3, MMKV.class, "decodeString", "decodeString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Nullable
    public final String invoke(@NotNull MMKV p0, String key, @Nullable String defaultValue) {
        return p0.decodeString(key, defaultValue);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return invoke((MMKV) p0, (String) p1, (String) p2);
    }
}
