/*
 * Shared singleton Function0 for callers that require a zero-argument callback. invoke calls the
 * empty run and returns Unit.INSTANCE.
 */
package com.app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Callback that does nothing.
public final class UnitAction extends Lambda implements Function0 {

    public static final UnitAction INSTANCE = new UnitAction();

    public UnitAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }
}
