/*
 * IOException with a fixed user-facing message, which NetworkCheckInterceptor throws for requests
 * made while offline.
 */
package com.app.network;

import java.io.IOException;

public final class NetworkException extends IOException {

    public NetworkException() {
        super("网络异常，请检查网络状态");
    }
}
