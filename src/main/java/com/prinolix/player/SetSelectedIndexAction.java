package com.prinolix.player;

import com.h4.o;
import com.g4.l;
import com.T3.w;
import com.player.settings.PlayerSettings;

public final class SetSelectedIndexAction extends o implements l {
    public static final SetSelectedIndexAction INSTANCE = new SetSelectedIndexAction();
    public SetSelectedIndexAction() {
        super(1);
    }

    public final void invoke(int count) {
        PlayerSettings settings = PlayerSettings.INSTANCE;
        // Only a changed count is written and forwarded to playEndLive, so passing the current
        // value again triggers nothing.
        if(PlayerSettings.retryCount != count) {
            PlayerSettings.retryCount = count;
            PlayerSettings.playEndLive.i(count);
        }

    }

    @Override
    public Object invoke(Object value) {
        this.invoke(((Number) value).intValue());
        return w.a;
    }
}
