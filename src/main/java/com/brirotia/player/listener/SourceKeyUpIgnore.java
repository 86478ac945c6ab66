/*
 * Stateless no-op key-up action for the source area, reused through INSTANCE; invoking it only
 * returns Unit.
 */
package com.brirotia.player.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 无操作
 */
public final class SourceKeyUpIgnore extends Lambda implements Function0 {
    public static final SourceKeyUpIgnore INSTANCE = new SourceKeyUpIgnore();

    @Override
    public Object invoke() {
        ignore();
        return Unit.INSTANCE;
    }

    public SourceKeyUpIgnore() { super(0); }

    public final void ignore() {}
}
