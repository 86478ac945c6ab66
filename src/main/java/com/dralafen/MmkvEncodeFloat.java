/*
 * Function-reference object bound to the float overload of MMKV.encode. The untyped invoke
 * converts the value with Number.floatValue, so a Double 0.1 is narrowed to the nearest float
 * before it is stored. It returns MMKV's success flag.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

public final class MmkvEncodeFloat extends FunctionReferenceImpl implements Function3 {

    public static final MmkvEncodeFloat INSTANCE = new MmkvEncodeFloat();

    public MmkvEncodeFloat() {
        super(3, MMKV.class, "encode", "encode(Ljava/lang/String;F)Z", 0);
    }

    @NotNull
    public final Boolean invoke(@NotNull MMKV p0, String key, float value) {
        return p0.encode(key, value);
    }

    @Override
    public Object invoke(Object mmkv, Object key, Object value) {
        return invoke((MMKV) mmkv, (String) key, ((Number) value).floatValue());
    }
}
