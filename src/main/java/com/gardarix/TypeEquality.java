/*
 * A single check of whether two simple types are equal, which TypeSystemContext extends.
 */
package com.gardarix;

import org.jetbrains.annotations.NotNull;

public interface TypeEquality {
    boolean isEqualTypes(@NotNull SimpleType simpleType, @NotNull SimpleType simpleType2);
}
