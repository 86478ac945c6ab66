/*
 * Defines one startup component: create builds its value from a context, and getDependencies lists
 * the components that must be initialized first.
 */
package com.gardetor;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public interface Initializer<T> {
    @NonNull
    T create(@NonNull Context context);

    @NonNull
    List<Class<? extends Initializer<?>>> getDependencies();
}
