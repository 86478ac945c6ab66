/*
 * Default ScrollListener callback that accepts a Boolean and does nothing. Every ScrollListener
 * starts with the one shared INSTANCE.
 */
package com.talnotix.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        // Unboxing throws NullPointerException if the Boolean is null.
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean value) {
    }
}
