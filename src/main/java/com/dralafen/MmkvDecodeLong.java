/*
 * Function-reference object wrapping MMKV.decodeLong(key, default). The untyped invoke casts the
 * first two arguments and takes the default through Number.longValue. An Integer default is
 * therefore widened; for example, 5 becomes 5L.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

public final class MmkvDecodeLong extends FunctionReferenceImpl implements Function3 {

    public static final MmkvDecodeLong INSTANCE = new MmkvDecodeLong();

    public MmkvDecodeLong() {
        super(3, MMKV.class, "decodeLong", "decodeLong(Ljava/lang/String;J)J", 0);
    }

    @NotNull
    public final Long invoke(@NotNull MMKV p0, String key, long defaultValue) {
        return p0.decodeLong(key, defaultValue);
    }

    @Override
    public Object invoke(Object mmkv, Object key, Object defaultValue) {
        return invoke((MMKV) mmkv, (String) key, ((Number) defaultValue).longValue());
    }
}
