package com.garnevik;

import org.jetbrains.annotations.NotNull;

public final class PlatformNames {
    /**
     * Fully qualified name that NotAnnotatedFilter tests against function annotations.
     */
    @NotNull
    public static final com.W4.c PLATFORM_DEPENDENT_FQ_NAME = new com.W4.c("kotlin.internal.PlatformDependent");
}
