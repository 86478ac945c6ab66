/*
 * Holds the fully qualified annotation name that NotAnnotatedFilter uses to reject functions.
 */
package com.garnevik;

import org.jetbrains.annotations.NotNull;

public final class PlatformNames {
    @NotNull
    public static final kotlin.reflect.jvm.internal.impl.name.FqName PLATFORM_DEPENDENT_FQ_NAME = new kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.internal.PlatformDependent");
}
