/*
 * Zero-argument function that locates the BuiltInsProvider implementation; BuiltInsProvider's lazy
 * default runs it on first access.
 */
package com.lorveren;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ServiceLoader;

import org.jetbrains.annotations.NotNull;

public final class ServiceLoaderInitializer extends Lambda<BuiltInsProvider> implements Function0<BuiltInsProvider> {
    public static final ServiceLoaderInitializer INSTANCE = new ServiceLoaderInitializer();

    public ServiceLoaderInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final BuiltInsProvider invoke() {
        // Services are looked up with BuiltInsProvider's own class loader, and only the first
        // registered implementation is taken; any later ones are ignored.
        ServiceLoader load = ServiceLoader.load(BuiltInsProvider.class, BuiltInsProvider.class.getClassLoader());
        Intrinsics.checkNotNullExpressionValue(load, "implementations");
        BuiltInsProvider provider = (BuiltInsProvider) CollectionsKt.firstOrNull(load);
        if (provider != null) {
            return provider;
        }
        // With no registration found, the lazy default gets no value and this exception reaches
        // the caller.
        throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
    }
}
