/*
 * Function-reference object bound to the long overload of MMKV.encode. The untyped invoke converts
 * numbers with longValue, so an Integer widens exactly, while a Double 2.9 is cut to 2 before it
 * is written.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

public final class MmkvEncodeLong extends FunctionReferenceImpl implements Function3 {

    public static final MmkvEncodeLong INSTANCE = new MmkvEncodeLong();

    public MmkvEncodeLong() {
        super(3, MMKV.class, "encode", "encode(Ljava/lang/String;J)Z", 0);
    }

    @NotNull
    public final Boolean invoke(@NotNull MMKV p0, String key, long value) {
        return p0.encode(key, value);
    }

    @Override
    public Object invoke(Object mmkv, Object key, Object value) {
        return invoke((MMKV) mmkv, (String) key, ((Number) value).longValue());
    }
}
