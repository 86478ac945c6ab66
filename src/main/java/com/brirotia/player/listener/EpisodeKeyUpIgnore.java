/*
 * Stateless no-op key-up action for the episode area, shared through INSTANCE; invoking it does
 * nothing and returns Unit.
 */
package com.brirotia.player.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 无操作
 */
public final class EpisodeKeyUpIgnore extends Lambda implements Function0 {
    public static final EpisodeKeyUpIgnore INSTANCE = new EpisodeKeyUpIgnore();

    @Override
    public Object invoke() {
        ignore();
        return Unit.INSTANCE;
    }

    public EpisodeKeyUpIgnore() { super(0); }

    public final void ignore() {}
}
