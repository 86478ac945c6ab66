/*
 * Pairs a ViewModel class with a function that builds one from androidx CreationExtras.
 * InitializerFactory compares the requested class against viewModelClass and then calls
 * initializer.
 */
package com.dorreria;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.jetbrains.annotations.NotNull;

public final class Initializer<T extends ViewModel> {
    @NotNull
    public final Function1<CreationExtras, T> initializer;
    @NotNull
    public final Class<T> viewModelClass;

    public Initializer(@NotNull Class<T> viewModelClass, @NotNull Function1<? super CreationExtras, ? extends T> initializer) {
        this.viewModelClass = viewModelClass;
        this.initializer = (Function1<CreationExtras, T>) initializer;
    }
}
