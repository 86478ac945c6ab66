package com.talnotix.listeners;

import com.functions.Function1;
import com.internal.Lambda;
import com.belvezo.Unit;

public final class NoOpCallback extends Lambda implements Function1<Boolean, Unit> {
    /**
     * Default stateCallback; it ignores the value.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);
    }

    @Override // com.functions.Function1
    public Unit invoke(Boolean bool) {
        // Unboxing means a null Boolean throws NullPointerException here.
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean value) {
    }
}
