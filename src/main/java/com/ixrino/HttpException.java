package com.ixrino;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class HttpException extends RuntimeException {
    @NotNull
    private final Response response;

    public HttpException(@NotNull Response response) {
        // The message puts "HTTP" before the response's code and message.
        super("HTTP " + response.code() + ": " + response.message());
        this.response = response;
    }

    @NotNull
    public final Response getResponse() {
        return response;
    }
}
