/*
 * Wraps MMKV.decodeBool as a three-argument Kotlin function object, so a delegate can call it with
 * an MMKV, a key and a default. The generic invoke unboxes its Object arguments and forwards them
 * to the typed invoke, which returns the stored value boxed.
 */
package com.dralafen;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

public final class BoolDecoder extends FunctionReferenceImpl implements Function3 {
    public static final BoolDecoder INSTANCE = new BoolDecoder();

    public BoolDecoder() {
        super(3, MMKV.class, "decodeBool", "decodeBool(Ljava/lang/String;Z)Z", 0);
    }

    @NotNull
    public final Boolean invoke(@NotNull MMKV mmkv, String str, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(mmkv, "p0");
        return Boolean.valueOf(mmkv.decodeBool(str, defaultValue));
    }

    @Override
    public Object invoke(Object kv, Object key, Object defaultValue) {
        return invoke((MMKV) kv, (String) key, ((Boolean) defaultValue).booleanValue());
    }
}
