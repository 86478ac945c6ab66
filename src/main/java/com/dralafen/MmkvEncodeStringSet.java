/*
 * Function-reference object bound to the Set<String> overload of MMKV.encode. The descriptor picks
 * this overload, keeping set writes apart from string writes. The untyped invoke makes an
 * unchecked cast, so a set with non-string elements is not rejected there.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import java.util.Set;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MmkvEncodeStringSet extends FunctionReferenceImpl implements Function3 {

    public static final MmkvEncodeStringSet INSTANCE = new MmkvEncodeStringSet();

    public MmkvEncodeStringSet() {
        super(3, MMKV.class, "encode", "encode(Ljava/lang/String;Ljava/util/Set;)Z", 0);
    }

    @NotNull
    public final Boolean invoke(@NotNull MMKV p0, String key, @Nullable Set<String> set) {
        return p0.encode(key, set);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return invoke((MMKV) p0, (String) p1, (Set<String>) p2);
    }
}
