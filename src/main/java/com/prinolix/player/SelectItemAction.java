package com.prinolix.player;

import org.jetbrains.annotations.NotNull;

import com.h4.m;
import com.h4.o;
import com.g4.l;
import com.T3.w;
import com.player.settings.PlayerSettings;

public final class SelectItemAction extends o implements l {
    public static final SelectItemAction INSTANCE = new SelectItemAction();
    public SelectItemAction() {
        super(1);
    }

    /**
     * Stores the given string as the play core setting. Passing a non-String to the generic invoke
     * throws ClassCastException.
     */
    public final void invoke(@NotNull String it) {
        m.f(it, "it");
        PlayerSettings.INSTANCE.setPlayCore(it);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((String)value);
        return w.a;
    }
}
