package com.lorveren;

import com.T3.Lazy;
import com.T3.LazyKt;
import com.x4.E;
import com.x4.H;

import org.jetbrains.annotations.NotNull;

public interface BuiltInsProvider {
    @NotNull
    H createPackageFragmentProvider(@NotNull com.m5.m storageManager, @NotNull E errorModule, @NotNull Iterable<? extends com.z4.b> classDescriptorFactories, @NotNull com.z4.c platformDependentDeclarationFilter, @NotNull com.z4.a additionalClassPartsProvider, boolean fallbackToPackageFragmentProvider);

    final class Companion {
        public static final Companion INSTANCE = new Companion();
        @NotNull
        public static final Lazy<BuiltInsProvider> LAZY_INSTANCE = LazyKt.a(2, ServiceLoaderInitializer.INSTANCE);
    }

    @NotNull
    Companion DEFAULT = Companion.INSTANCE;
}
