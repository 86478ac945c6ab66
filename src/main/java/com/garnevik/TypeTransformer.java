/*
 * Lets a caller replace the type computed for a class id. IdentityTypeTransformer returns the
 * computed type unchanged and ignores the id.
 */
package com.garnevik;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import org.jetbrains.annotations.NotNull;

public interface TypeTransformer {

    public static final class IdentityTypeTransformer implements TypeTransformer {

        @NotNull
        public static final IdentityTypeTransformer INSTANCE = new IdentityTypeTransformer();

        @Override
        @NotNull
        public SimpleType transformType(@NotNull kotlin.reflect.jvm.internal.impl.name.ClassId classId, @NotNull SimpleType computedType) {
            // Only computedType is null-checked, because classId is never read.
            Intrinsics.checkNotNullParameter(computedType, "computedType");
            return computedType;
        }
    }

    @NotNull
    SimpleType transformType(@NotNull kotlin.reflect.jvm.internal.impl.name.ClassId classId, @NotNull SimpleType computedType);
}
