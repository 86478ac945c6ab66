package com.prinolix.player;

import org.jetbrains.annotations.NotNull;

import com.dralafen.LogUtil;
import com.h4.m;
import com.h4.o;
import com.g4.l;
import com.T3.w;

public final class LogValueChangeAction extends o implements l {
    public static final LogValueChangeAction INSTANCE = new LogValueChangeAction();
    public LogValueChangeAction() {
        super(1);
    }

    public final void invoke(@NotNull String it) {
        m.f(it, "it");
        // Each call logs the value behind a "changeVal " prefix; for example, "abc" is logged as
        // "changeVal abc".
        LogUtil.logError("changeVal ".concat(it), null, null, 6);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((String)value);
        return w.a;
    }
}
