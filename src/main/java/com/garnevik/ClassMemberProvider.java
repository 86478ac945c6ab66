package com.garnevik;

import com.V3.u;
import com.W4.f;
import com.h4.m;
import com.n5.D;
import com.x4.W;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

/**
 * Member lookups for a class descriptor; every method must return a non-null collection.
 */
public interface ClassMemberProvider {

    /**
     * Every method returns the same shared u.INSTANCE for any descriptor. getConstructors skips
     * the argument check that the other methods make.
     */
    public static final class EmptyClassMemberProvider implements ClassMemberProvider {

        @NotNull
        public static final EmptyClassMemberProvider INSTANCE = new EmptyClassMemberProvider();

        @Override
        @NotNull
        public Collection<f> getFunctionNames(@NotNull com.x4.e classDescriptor) {
            m.f(classDescriptor, "classDescriptor");
            return u.INSTANCE;
        }

        @Override
        @NotNull
        public Collection<com.x4.d> getConstructors(@NotNull com.x4.e classDescriptor) {
            return u.INSTANCE;
        }

        @Override
        @NotNull
        public Collection<W> getFunctions(@NotNull f name, @NotNull com.x4.e classDescriptor) {
            m.f(classDescriptor, "classDescriptor");
            return u.INSTANCE;
        }

        @Override
        @NotNull
        public Collection<D> getNestedClassifiers(@NotNull com.x4.e classDescriptor) {
            m.f(classDescriptor, "classDescriptor");
            return u.INSTANCE;
        }
    }

    @NotNull
    Collection<f> getFunctionNames(@NotNull com.x4.e classDescriptor);

    @NotNull
    Collection<com.x4.d> getConstructors(@NotNull com.x4.e classDescriptor);

    @NotNull
    Collection<W> getFunctions(@NotNull f name, @NotNull com.x4.e classDescriptor);

    @NotNull
    Collection<D> getNestedClassifiers(@NotNull com.x4.e classDescriptor);
}
