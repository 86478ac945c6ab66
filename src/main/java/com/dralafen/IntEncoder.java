/*
 * Wraps MMKV.encode(String, int) as a three-argument Kotlin function object.
 * MmkvDelegates.intDelegate pairs it with IntDecoder, so a property's writes and reads use the
 * same key.
 */
package com.dralafen;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

public final class IntEncoder extends FunctionReferenceImpl implements Function3 {
    public static final IntEncoder INSTANCE = new IntEncoder();

    public IntEncoder() {
        // The name and JVM signature select the int overload of MMKV.encode among its several
        // encode methods.
        super(3, MMKV.class, "encode", "encode(Ljava/lang/String;I)Z", 0);
    }

    @NotNull
    public final Boolean invoke(@NotNull MMKV mmkv, String str, int value) {
        Intrinsics.checkNotNullParameter(mmkv, "p0");
        return Boolean.valueOf(mmkv.encode(str, value));
    }

    @Override
    public Object invoke(Object kv, Object key, Object value) {
        return invoke((MMKV) kv, (String) key, ((Number) value).intValue());
    }
}
