package com.ixrino;

import com.T5.E;

import org.jetbrains.annotations.NotNull;

public final class HttpException extends RuntimeException {
    @NotNull
    private final E response;

    public HttpException(@NotNull E response) {
        // The message puts "HTTP" before the response's c and d_3 fields.
        super("HTTP " + response.c + ": " + response.d_3);
        this.response = response;
    }

    @NotNull
    public final E getResponse() {
        return response;
    }
}
