/*
 * Supplies one shared zero-argument function that does nothing but return Unit, which gives tasks
 * without work a block to run.
 */
package com.daldalin;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/** No-op block used for trigger tasks. */
public final class EmptyAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        // Arity 0 tells the Kotlin runtime that this lambda takes no arguments.
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
