/*
 * IOException subclass with the fixed message "Crypt Exception" and no added state.
 */
package com.app.network;

import java.io.IOException;

public final class CryptException extends IOException {
    public CryptException() {
        super("Crypt Exception");
    }
}
