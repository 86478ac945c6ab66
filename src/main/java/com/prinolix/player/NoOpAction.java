package com.prinolix.player;

import com.h4.o;
import com.g4.a;
import com.T3.w;

public final class NoOpAction extends o implements a {
    public static final NoOpAction INSTANCE = new NoOpAction();
    public NoOpAction() {
        super(0);
    }

    /**
     * The body is empty, so invoking INSTANCE has no side effects.
     */
    public final void perform() {

    }

    @Override
    public Object invoke() {
        this.perform();
        return w.a;
    }
}
