package com.torvelia;

import com.T3.w;
import com.g4.l;
import com.h4.k;
import com.h4.m;
import com.app.network.ErrorHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Function wrapper that forwards a Throwable to ErrorHandler.handleHttpError. It is shared through
 * INSTANCE.
 */
public final class HttpErrorHandler extends k implements l {
    public static final HttpErrorHandler INSTANCE = new HttpErrorHandler();

    public HttpErrorHandler() {
        super(1, ErrorHandler.class, "handleHttpError", "handleHttpError(Ljava/lang/Throwable;)V", 1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return w.a;
    }

    public final void invoke(@NotNull Throwable p0) {
        m.f(p0, "p0");
        ErrorHandler.handleHttpError(p0);
    }
}
