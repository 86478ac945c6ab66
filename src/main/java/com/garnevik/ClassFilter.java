/*
 * Decides, for each function of a class, whether it passes a filter. Two shared instances are
 * provided: one accepts everything, and the other rejects functions that carry the annotation
 * named in PlatformNames. Both implementations check only the class argument for null and
 * otherwise ignore it.
 */
package com.garnevik;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

import org.jetbrains.annotations.NotNull;

public interface ClassFilter {

    /**
     * Returns true on every call, so filtering with it has no effect.
     */
    public static final class AcceptAllFilter implements ClassFilter {

        @NotNull
        public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

        @Override
        public boolean accept(@NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor, @NotNull SimpleFunctionDescriptor function) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return true;
        }
    }

    public static final class NotAnnotatedFilter implements ClassFilter {

        @NotNull
        public static final NotAnnotatedFilter INSTANCE = new NotAnnotatedFilter();

        /** Rejects functions annotated as platform dependent. */
        @Override
        public boolean accept(@NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor, @NotNull SimpleFunctionDescriptor function) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            // Matches by fully qualified name, so any annotation named
            // kotlin.internal.PlatformDependent causes rejection.
            return !function.getAnnotations().hasAnnotation(PlatformNames.PLATFORM_DEPENDENT_FQ_NAME);
        }
    }

    boolean accept(@NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor, @NotNull SimpleFunctionDescriptor function);
}
