package com.app.home;

import com.T3.Unit;
import com.belviren.tv.video.TvConnectActivity;
import com.g4.Function0;
import com.h4.Lambda;

public final class ConnectFlagResetAction extends Lambda implements Function0 {
    public final TvConnectActivity activity;

    public final void runAction() {
        // Only resets tipShown to false. invoke adapts this to a no-argument function returning
        // Unit.
        this.activity.tipShown = false;
    }

    public ConnectFlagResetAction(TvConnectActivity tvConnectActivity) {
        super(0);
        this.activity = tvConnectActivity;
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.a;
    }
}
