/*
 * Supplies the LifecycleRegistry for a BaseDialog through Kotlin's lazy delegate: invoke runs once
 * and builds a registry owned by that dialog, starting in the INITIALIZED state.
 */
package com.dialog;

import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BaseDialogLifecycleProvider extends Lambda<LifecycleRegistry> implements Function0<LifecycleRegistry> {
    public final BaseDialog owner;

    public BaseDialogLifecycleProvider(BaseDialog baseDialog) {
        super(0);
        this.owner = baseDialog;
    }

    @Override
    @NotNull
    public final LifecycleRegistry invoke() {
        return new LifecycleRegistry(this.owner);
    }
}
