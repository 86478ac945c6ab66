/*
 * Tests whether a class descriptor is a companion object whose outer class appears among the class
 * ids listed by a CompanionObjectMapping.
 */
package com.lorveren;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.CompanionObjectMapping;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class BuiltInsUtils {
    public static final boolean isBuiltInClassFromSet(@NotNull CompanionObjectMapping builtIns, @NotNull kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        // Non-companion classes return false at once. For a companion, the outer class id of its
        // own id is looked up in the mapping's set. A class without an id passes null to the
        // lookup, which matches only if the set holds null.
        if (kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isCompanionObject(classDescriptor)) {
            Set builtInNames = builtIns.getClassIds();
            kotlin.reflect.jvm.internal.impl.name.ClassId className = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt.getClassId(classDescriptor);
            if (CollectionsKt.contains(builtInNames, className == null ? null : className.getOuterClassId())) {
                return true;
            }
        }
        return false;
    }
}
