package com.app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class RouteException extends IOException {
    public RouteException(@NotNull String str) {
        super(str);
    }

    /**
     * Bit 0 of i replaces str with the fixed default message.
     */
    public RouteException(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "线路异常" : str);
    }

    /**
     * The no-argument form always uses that default message.
     */
    public RouteException() {
        this(null, 1, null);
    }
}
