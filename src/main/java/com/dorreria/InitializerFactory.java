/*
 * ViewModelProvider.Factory that builds ViewModels from a fixed array of Initializer entries and
 * needs CreationExtras to do so. The two-argument create scans every entry, calls each one whose
 * class equals the requested class, and keeps the last result. If nothing matches, or the last
 * match produces no ViewModel, it ends in IllegalArgumentException.
 */
package com.dorreria;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public final class InitializerFactory implements ViewModelProvider.Factory {
    @NotNull
    public final Initializer<?>[] initializers;

    public InitializerFactory(@NotNull Initializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class cls) {
        // A provider that calls the one-argument create fails here, so the factory works only
        // through the form that takes CreationExtras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls, @NotNull CreationExtras creationExtras) {
        Initializer<?>[] initializers = this.initializers;
        ViewModel viewModel = null;
        // The last initializer registered for the class wins.
        for (Initializer initializer : initializers) {
            // This is exact Class equality, so neither subclasses nor superclasses of cls match an
            // entry.
            if (Intrinsics.areEqual(initializer.viewModelClass, cls)) {
                // Example: with entries [A→a1, B→b, A→a2], create(A) runs both A functions and
                // returns a2, while a1 is built and then discarded.
                Object created = initializer.initializer.invoke(creationExtras);
                if (created instanceof ViewModel) {
                    viewModel = (ViewModel) created;
                } else {
                    // A later matching entry that returns a non-ViewModel clears any earlier
                    // result, which leads to the exception below.
                    viewModel = null;
                }
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException(new StringBuilder("No initializer set for given class ").append(cls.getName())
                    .toString());
        }
        return (T) viewModel;
    }
}
