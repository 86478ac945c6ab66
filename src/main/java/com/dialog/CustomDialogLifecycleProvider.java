/*
 * Supplies the LifecycleRegistry for a CustomDialog through Kotlin's lazy delegate: invoke runs
 * once and builds a registry owned by that dialog, starting in the INITIALIZED state.
 */
package com.dialog;

import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CustomDialogLifecycleProvider extends Lambda<LifecycleRegistry> implements Function0<LifecycleRegistry> {
    public final CustomDialog owner;

    public CustomDialogLifecycleProvider(CustomDialog customDialog) {
        super(0);
        this.owner = customDialog;
    }

    @Override
    @NotNull
    public final LifecycleRegistry invoke() {
        return new LifecycleRegistry(this.owner);
    }
}
