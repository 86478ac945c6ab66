/*
 * Zero-argument Kotlin function that finishes the held TvConnectActivity: invoke calls runAction,
 * which calls finish, and returns Unit, so closing the activity can be handed over as a callback.
 */
package com.app.home;

import kotlin.Unit;
import com.belviren.tv.video.TvConnectActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final TvConnectActivity activity;

    public final void runAction() {
        this.activity.finish();
    }

    public FinishActivityAction(TvConnectActivity tvConnectActivity) {
        super(0);
        this.activity = tvConnectActivity;
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }
}
