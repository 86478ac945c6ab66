/*
 * KotlinBuiltIns backed by a lock-based storage manager, building its built-ins module at
 * construction when asked to.
 */
package com.lorveren;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import org.jetbrains.annotations.NotNull;

public final class DefaultBuiltIns extends KotlinBuiltIns {
    @NotNull
    public static final DefaultBuiltIns DEFAULT = new DefaultBuiltIns(false, 1);

    public DefaultBuiltIns(boolean createBuiltInsFromModule, int defaultsMask) {
        super(new kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager("DefaultBuiltIns"));
        // Bit 1 of defaultsMask forces creation, so DEFAULT (mask 1) always builds the module
        // whatever its first argument.
        if ((defaultsMask & 1) != 0) {
            createBuiltInsFromModule = true;
        }
        if (createBuiltInsFromModule) {
            createBuiltInsModule(false);
        }
    }
}
