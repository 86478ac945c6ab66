package com.daldalin;

import com.T3.w;
import com.h4.o;

/** No-op block used for trigger tasks. */
public final class EmptyAction extends o implements com.g4.a<w> {

    /**
     * Shared no-op block; every trigger task built by TaskScheduler reuses this one instance.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final w invoke() {
        return w.a;
    }
}
