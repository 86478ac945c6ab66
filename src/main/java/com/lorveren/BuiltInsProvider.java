/*
 * Service interface for building a package fragment provider from a storage manager, a module,
 * class descriptor factories, a declaration filter and a class-parts provider. Companion holds a
 * lazily created default implementation, which ServiceLoaderInitializer finds through
 * ServiceLoader on first access. DEFAULT exposes that companion.
 */
package com.lorveren;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;

import org.jetbrains.annotations.NotNull;

public interface BuiltInsProvider {
    @NotNull
    PackageFragmentProvider createPackageFragmentProvider(@NotNull kotlin.reflect.jvm.internal.impl.storage.StorageManager storageManager, @NotNull ModuleDescriptor errorModule, @NotNull Iterable<? extends kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory> classDescriptorFactories, @NotNull kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter platformDependentDeclarationFilter, @NotNull kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider additionalClassPartsProvider, boolean fallbackToPackageFragmentProvider);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        @NotNull
        public static final Lazy<BuiltInsProvider> LAZY_INSTANCE = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ServiceLoaderInitializer.INSTANCE);
    }

    @NotNull
    Companion DEFAULT = Companion.INSTANCE;
}
