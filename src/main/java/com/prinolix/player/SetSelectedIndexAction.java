/*
 * Stateless one-argument Kotlin function that stores an integer in PlayerSettings.retryCount. It
 * also passes the integer to playEndLive.setValue, but only when the integer differs from the
 * stored count.
 */
package com.prinolix.player;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.player.settings.PlayerSettings;

public final class SetSelectedIndexAction extends Lambda implements Function1 {
    public static final SetSelectedIndexAction INSTANCE = new SetSelectedIndexAction();
    public SetSelectedIndexAction() {
        super(1);
    }

    public final void invoke(int count) {
        PlayerSettings settings = PlayerSettings.INSTANCE;
        // An equal value skips both writes, so setValue is not called again for a repeated count.
        if(PlayerSettings.retryCount != count) {
            PlayerSettings.retryCount = count;
            PlayerSettings.playEndLive.setValue(count);
        }

    }

    @Override
    public Object invoke(Object value) {
        // Any Number is accepted and truncated by intValue, so a Double 2.7 is applied as 2.
        this.invoke(((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
