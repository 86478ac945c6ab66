package com.garnevik;

import com.h4.m;
import com.n5.L;

import org.jetbrains.annotations.NotNull;

/**
 * Hook that can replace the type computed for a class id.
 */
public interface TypeTransformer {

    /**
     * Returns computedType unchanged and ignores classId.
     */
    public static final class IdentityTypeTransformer implements TypeTransformer {

        @NotNull
        public static final IdentityTypeTransformer INSTANCE = new IdentityTypeTransformer();

        @Override
        @NotNull
        public L transformType(@NotNull com.W4.b classId, @NotNull L computedType) {
            m.f(computedType, "computedType");
            return computedType;
        }
    }

    @NotNull
    L transformType(@NotNull com.W4.b classId, @NotNull L computedType);
}
