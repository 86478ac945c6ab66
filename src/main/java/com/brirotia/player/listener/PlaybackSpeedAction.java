/*
 * Stateless singleton callback that takes any Number, converts it with floatValue, and passes the
 * result to PlayerSettings.setSpeed; for example, an Integer 2 becomes 2.0f.
 */
package com.brirotia.player.listener;

import com.player.settings.PlayerSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaybackSpeedAction extends Lambda implements Function1 {
    public static final PlaybackSpeedAction INSTANCE = new PlaybackSpeedAction();

    @Override
    public Object invoke(Object o1) {
        float speed = ((Number) o1).floatValue();
        PlayerSettings.INSTANCE.setSpeed(speed);
        return Unit.INSTANCE;
    }

    public PlaybackSpeedAction() {
        super(1);
    }
}
