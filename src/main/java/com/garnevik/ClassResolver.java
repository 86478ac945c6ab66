/*
 * Looks up classes in three ways: by package and name, by class id, or by package. Results are
 * descriptors, and getClassDescriptor may return null when no class matches.
 */
package com.garnevik;

import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassResolver {
    /**
     * Checks only whether the class exists, without building a descriptor.
     */
    boolean containsClass(@NotNull kotlin.reflect.jvm.internal.impl.name.FqName fqName, @NotNull Name name);

    @Nullable
    kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor getClassDescriptor(@NotNull kotlin.reflect.jvm.internal.impl.name.ClassId classId);

    @NotNull
    Collection<kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor> getClassesInPackage(@NotNull kotlin.reflect.jvm.internal.impl.name.FqName fqName);
}
