package com.prinolix.player;

import com.h4.o;
import com.g4.a;
import com.T3.w;

public final class NoOpSecondAction extends o implements a {
    public static final NoOpSecondAction INSTANCE = new NoOpSecondAction();
    public NoOpSecondAction() {
        super(0);
    }

    /**
     * The body is empty, so invoking INSTANCE changes nothing and only returns the shared result.
     */
    public final void perform() {

    }

    @Override
    public Object invoke() {
        this.perform();
        return w.a;
    }
}
