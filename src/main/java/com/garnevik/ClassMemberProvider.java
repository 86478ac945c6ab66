/*
 * Supplies, for a given class descriptor, its function names, its constructors, the functions
 * under one name, and its nested classifiers typed as KotlinType. The nested
 * EmptyClassMemberProvider answers every query with an empty list, so a caller using it sees no
 * members from this source.
 */
package com.garnevik;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface ClassMemberProvider {

    public static final class EmptyClassMemberProvider implements ClassMemberProvider {

        @NotNull
        public static final EmptyClassMemberProvider INSTANCE = new EmptyClassMemberProvider();

        @Override
        @NotNull
        public Collection<Name> getFunctionNames(@NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            // Kotlin's emptyList is a shared immutable list, so callers must not add to the
            // result.
            return CollectionsKt.emptyList();
        }

        @Override
        @NotNull
        public Collection<kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor> getConstructors(@NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
            // Unlike the other three methods, this one does not null-check its argument, so a null
            // class passes without error.
            return CollectionsKt.emptyList();
        }

        @Override
        @NotNull
        public Collection<SimpleFunctionDescriptor> getFunctions(@NotNull Name name, @NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            // The name argument is not read, so any name yields an empty list.
            return CollectionsKt.emptyList();
        }

        @Override
        @NotNull
        public Collection<KotlinType> getNestedClassifiers(@NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            // Nested classifiers come back as types rather than as class descriptors.
            return CollectionsKt.emptyList();
        }
    }

    @NotNull
    Collection<Name> getFunctionNames(@NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);

    @NotNull
    Collection<kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor> getConstructors(@NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);

    /**
     * Returns a collection because one name can match several overloaded functions.
     */
    @NotNull
    Collection<SimpleFunctionDescriptor> getFunctions(@NotNull Name name, @NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);

    @NotNull
    Collection<KotlinType> getNestedClassifiers(@NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);
}
