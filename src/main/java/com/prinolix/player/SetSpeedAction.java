package com.prinolix.player;

import com.h4.o;
import com.g4.l;
import com.T3.w;
import com.player.settings.PlayerSettings;

public final class SetSpeedAction extends o implements l {
    public static final SetSpeedAction INSTANCE = new SetSpeedAction();
    public SetSpeedAction() {
        super(1);
    }

    public final void invoke(float speed) {
        PlayerSettings.INSTANCE.setSpeed(speed);
    }

    /**
     * Accepts any Number and narrows it to float before storing it as the speed. A non-Number
     * value throws ClassCastException.
     */
    @Override
    public Object invoke(Object value) {
        this.invoke(((Number) value).floatValue());
        return w.a;
    }
}
