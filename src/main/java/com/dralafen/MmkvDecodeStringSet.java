/*
 * Function-reference object for MMKV.decodeStringSet(key, default), which returns the stored set
 * or the given default. The untyped invoke makes an unchecked cast to Set<String>, so element
 * types are not checked there. A set holding non-strings fails only later, when its elements are
 * read as strings.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import java.util.Set;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MmkvDecodeStringSet extends FunctionReferenceImpl implements Function3 {

    public static final MmkvDecodeStringSet INSTANCE = new MmkvDecodeStringSet();

    public MmkvDecodeStringSet() {
        super(3, MMKV.class, "decodeStringSet", "decodeStringSet(Ljava/lang/String;Ljava/util/Set;)Ljava/util/Set;", 0);
    }

    @Nullable
    public final Set<String> invoke(@NotNull MMKV p0, String key, @Nullable Set<String> set) {
        return p0.decodeStringSet(key, set);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        return invoke((MMKV) p0, (String) p1, (Set<String>) p2);
    }
}
