package com.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BuilderFinisher {
    /**
     * Inflates the layout with the parent's context; name is the parameter named in the null check.
     */
    @NotNull
    public static View inflate(@NotNull ViewGroup parent, @NotNull String name, int layout, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, name);
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
