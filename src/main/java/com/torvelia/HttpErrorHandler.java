/*
 * Adapts ErrorHandler.showError to a one-argument Kotlin function so AppInitializer can store it
 * in ApiConfig.onError.
 */
package com.torvelia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import com.app.network.ErrorHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Function wrapper that forwards a Throwable to ErrorHandler.showError. It is shared through
 * INSTANCE.
 */
public final class HttpErrorHandler extends FunctionReferenceImpl implements Function1 {
    public static final HttpErrorHandler INSTANCE = new HttpErrorHandler();

    public HttpErrorHandler() {
        // These arguments describe the referenced function to Kotlin reflection: arity 1, owner
        // ErrorHandler, name and JVM signature of showError.
        super(1, ErrorHandler.class, "showError", "showError(Ljava/lang/Throwable;)V", 1);
    }

    @Override
    public Object invoke(Object o) {
        // The generic entry casts its argument, so a value that is not a Throwable fails with
        // ClassCastException before showError is reached.
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Throwable p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ErrorHandler.showError(p0);
    }
}
