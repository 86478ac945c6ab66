/*
 * Error callback that writes the throwable to LogUtil.logError, prefixed with "logOnline vod
 * catch= ", and then swallows it. Its single INSTANCE serves as a shared Function1.
 */
package com.app.home;

import com.dralafen.LogUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class LogOnlineErrorAction extends Lambda implements Function1 {
    public final void invoke(@NotNull Throwable th) {
        LogUtil.logError("logOnline vod catch= " + th, null, null, 6);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public static final LogOnlineErrorAction INSTANCE = new LogOnlineErrorAction();

    public LogOnlineErrorAction() {
        super(1);
    }
}
