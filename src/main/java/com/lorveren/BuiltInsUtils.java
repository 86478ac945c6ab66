package com.lorveren;

import com.V3.CollectionsKt;
import com.h4.Intrinsics;
import com.lorveren.c;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class BuiltInsUtils {
    /**
     * Returns true only when the first check passes and the descriptor's name is in the shared
     * set. A null name never matches.
     */
    public static final boolean isBuiltInClassFromSet(@NotNull c builtIns, @NotNull com.x4.e classDescriptor) {
        Intrinsics.f(classDescriptor, "classDescriptor");
        if (com.Z4.g.p(classDescriptor)) {
            Set builtInNames = c.b_4;
            com.W4.b className = com.d5.a.f(classDescriptor);
            if (CollectionsKt.o(builtInNames, className == null ? null : className.g())) {
                return true;
            }
        }
        return false;
    }
}
