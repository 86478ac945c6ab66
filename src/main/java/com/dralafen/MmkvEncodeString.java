/*
 * Function-reference object bound to the String overload of MMKV.encode, so a setter can be passed
 * as a three-argument function. The untyped invoke casts the value straight to String, which lets
 * null through to MMKV. It returns MMKV's Boolean write result.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MmkvEncodeString extends FunctionReferenceImpl implements Function3 {

    public static final MmkvEncodeString INSTANCE = new MmkvEncodeString();

    public MmkvEncodeString() {
        super(3, MMKV.class, "encode", "encode(Ljava/lang/String;Ljava/lang/String;)Z", 0);
    }

    @NotNull
    public final Boolean invoke(@NotNull MMKV p0, String key, @Nullable String value) {
        return p0.encode(key, value);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return invoke((MMKV) p0, (String) p1, (String) p2);
    }
}
