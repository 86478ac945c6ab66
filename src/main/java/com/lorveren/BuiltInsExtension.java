/*
 * Marker interface adding nothing to PackageFragmentDescriptor; JvmBuiltInsExtension extends it.
 */
package com.lorveren;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

public interface BuiltInsExtension extends PackageFragmentDescriptor {
}
