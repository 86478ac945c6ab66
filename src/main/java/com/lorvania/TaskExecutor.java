/*
 * Abstract main-thread check and posting hook, restricted to the library group.
 */
package com.lorvania;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class TaskExecutor {
    public abstract boolean isMainThread();

    public abstract void postToMainThread(@NonNull Runnable runnable);
}
