/*
 * Stateless singleton callback that passes a chosen String to PlayerSettings.setPlayCore.
 */
package com.brirotia.player.listener;

import com.player.settings.PlayerSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringSelectionAction extends Lambda implements Function1 {
    public static final StringSelectionAction INSTANCE = new StringSelectionAction();

    @Override
    public Object invoke(Object o1) {
        String it = (String) o1;
        // A null argument throws NullPointerException here and a non-String fails the cast above,
        // so setPlayCore only ever receives a non-null String.
        Intrinsics.checkNotNullParameter(it, "it");
        PlayerSettings.INSTANCE.setPlayCore(it);
        return Unit.INSTANCE;
    }

    public StringSelectionAction() {
        super(1);
    }
}
