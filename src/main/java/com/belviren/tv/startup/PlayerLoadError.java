package com.belviren.tv.startup;

import com.T3.w;
import com.dralafen.LogUtil;
import com.g4.l;
import com.h4.o;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class PlayerLoadError extends o implements l {
    public static final PlayerLoadError INSTANCE = new PlayerLoadError();

    public PlayerLoadError() {
        super(1);
    }

    @Override // com.g4.l
    public Object invoke(Object th) {
        // An argument that is not a Throwable throws ClassCastException here.
        invoke((Throwable) th);
        return w.a;
    }

    public final void invoke(@NotNull Throwable it) {
        LogUtil.logError("player catch= " + it, null, null, 6);
    }
}
