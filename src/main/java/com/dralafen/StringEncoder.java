/*
 * Wraps MMKV.encode(String, String) as a three-argument Kotlin function object that string
 * delegates use as their setter. The value may be null, as the @Nullable parameter allows, and the
 * typed invoke returns the Boolean from encode boxed.
 */
package com.dralafen;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringEncoder extends FunctionReferenceImpl implements Function3 {
    public static final StringEncoder INSTANCE = new StringEncoder();

    public StringEncoder() {
        super(3, MMKV.class, "encode", "encode(Ljava/lang/String;Ljava/lang/String;)Z", 0);
    }

    @NotNull
    public final Boolean invoke(@NotNull MMKV mmkv, String str, @Nullable String value) {
        Intrinsics.checkNotNullParameter(mmkv, "p0");
        return Boolean.valueOf(mmkv.encode(str, value));
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return invoke((MMKV) p0, (String) p1, (String) p2);
    }
}
