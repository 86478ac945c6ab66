/*
 * Wraps MMKV.decodeString as a three-argument Kotlin function object. MmkvDelegates.stringDelegate
 * hands it to MmkvDefaultDelegate, which calls it with a null default, so an absent key comes back
 * as null and the delegate then substitutes its own default.
 */
package com.dralafen;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringDecoder extends FunctionReferenceImpl implements Function3 {
    public static final StringDecoder INSTANCE = new StringDecoder();

    public StringDecoder() {
        super(3, MMKV.class, "decodeString", "decodeString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Nullable
    public final String invoke(@NotNull MMKV mmkv, String str, @Nullable String defaultValue) {
        Intrinsics.checkNotNullParameter(mmkv, "p0");
        return mmkv.decodeString(str, defaultValue);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Each argument is cast to its typed form, so a key or default that is not a String throws
        // ClassCastException.
        return invoke((MMKV) p0, (String) p1, (String) p2);
    }
}
