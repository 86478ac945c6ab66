/*
 * Stateless one-argument Kotlin function that converts its numeric argument to a float and passes
 * it to PlayerSettings.setSpeed.
 */
package com.prinolix.player;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.player.settings.PlayerSettings;

public final class SetSpeedAction extends Lambda implements Function1 {
    public static final SetSpeedAction INSTANCE = new SetSpeedAction();
    public SetSpeedAction() {
        super(1);
    }

    public final void invoke(float speed) {
        PlayerSettings.INSTANCE.setSpeed(speed);
    }

    @Override
    public Object invoke(Object value) {
        // floatValue accepts any Number, so an Integer 2 arrives as 2.0f. A non-Number argument
        // throws ClassCastException.
        this.invoke(((Number) value).floatValue());
        return Unit.INSTANCE;
    }
}
