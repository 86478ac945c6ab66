/*
 * Zero-argument Kotlin function whose invocation does nothing except return Unit. The static
 * INSTANCE lets callers share one object.
 */
package com.prinolix.player;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();
    public NoOpAction() {
        super(0);
    }

    public final void perform() {

    }

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
