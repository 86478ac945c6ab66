/*
 * Zero-argument Kotlin function that has no effect when invoked and returns Unit. Callers can
 * share the single static INSTANCE.
 */
package com.prinolix.player;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpSecondAction extends Lambda implements Function0 {
    public static final NoOpSecondAction INSTANCE = new NoOpSecondAction();
    public NoOpSecondAction() {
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
