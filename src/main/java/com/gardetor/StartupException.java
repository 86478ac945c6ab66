/*
 * Serves as the unchecked error for failed startup, thrown by AppInitializer when a class cannot
 * be loaded, constructed or created, or when a cycle is found, and it carries the cause.
 */
package com.gardetor;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class StartupException extends RuntimeException {
    public StartupException(@NonNull String str) {
        super(str);
    }

    public StartupException(@NonNull String str, @NonNull Throwable th) {
        super(str, th);
    }

    public StartupException(@NonNull Throwable th) {
        super(th);
    }
}
