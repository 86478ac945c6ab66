package com.garnevik;

import com.W4.f;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Class lookups by name; getClassDescriptor may return null for an unresolved class id.
 */
public interface ClassResolver {
    boolean containsClass(@NotNull com.W4.c fqName, @NotNull f name);

    @Nullable
    com.x4.e getClassDescriptor(@NotNull com.W4.b classId);

    @NotNull
    Collection<com.x4.e> getClassesInPackage(@NotNull com.W4.c fqName);
}
