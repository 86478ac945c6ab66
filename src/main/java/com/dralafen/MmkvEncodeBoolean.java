/*
 * Function-reference object for the boolean overload of MMKV.encode, usable as a three-argument
 * writer. The untyped invoke casts the value to Boolean, so a Number or null throws. The returned
 * Boolean is MMKV's write result.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

public final class MmkvEncodeBoolean extends FunctionReferenceImpl implements Function3 {

    public static final MmkvEncodeBoolean INSTANCE = new MmkvEncodeBoolean();

    public MmkvEncodeBoolean() {
        super(3, MMKV.class, "encode", "encode(Ljava/lang/String;Z)Z", 0);
    }

    @NotNull
    public final Boolean invoke(@NotNull MMKV p0, String key, boolean value) {
        return p0.encode(key, value);
    }

    @Override
    public Object invoke(Object mmkv, Object key, Object value) {
        return invoke((MMKV) mmkv, (String) key, ((Boolean) value).booleanValue());
    }
}
