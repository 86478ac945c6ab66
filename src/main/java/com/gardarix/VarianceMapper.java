/*
 * Converts Kotlin reflection's Variance into this package's TypeVariance, mapping one constant to
 * one constant.
 */
package com.gardarix;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public final class VarianceMapper {
    @NotNull
    public static final TypeVariance mapVariance(@NotNull Variance variance) {
        switch (variance) {
            case OUT_VARIANCE:
                return TypeVariance.OUT;
            case IN_VARIANCE:
                return TypeVariance.IN;
            case INVARIANT:
                return TypeVariance.INV;
            default:
                // Reached only for a constant outside the three cases. A null argument throws
                // NullPointerException at the switch instead.
                throw new NoWhenBranchMatchedException();
        }
    }
}
