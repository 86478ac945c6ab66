package com.belviren.tv.startup;

import com.T3.w;
import com.dralafen.LogUtil;
import com.g4.l;
import com.h4.o;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class LogOnlineError extends o implements l {
    public static final LogOnlineError INSTANCE = new LogOnlineError();

    public LogOnlineError() {
        super(1);
    }

    @Override // com.g4.l
    public Object invoke(Object th) {
        invoke((Throwable) th);
        return w.a;
    }

    public final void invoke(@NotNull Throwable it) {
        // The message holds only the throwable's toString(), not its stack trace.
        LogUtil.logError("player logOnline catch= " + it, null, null, 6);
    }
}
