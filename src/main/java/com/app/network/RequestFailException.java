/*
 * IOException for a failed request, whose message falls back to a fixed text when none is given.
 */
package com.app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class RequestFailException extends IOException {
    public RequestFailException(@NotNull String str) {
        super(str);
    }

    /**
     * Default-argument bridge: bit 0 of the mask means the message was omitted, so the fixed text
     * replaces str. The no-argument constructor passes 1.
     */
    public RequestFailException(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "线路异常" : str);
    }

    public RequestFailException() {
        this(null, 1, null);
    }
}
