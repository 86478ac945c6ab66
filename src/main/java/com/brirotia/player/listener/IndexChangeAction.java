/*
 * Stateless singleton callback that stores an integer choice in PlayerSettings.retryCount and
 * pushes it to playEndLive.
 */
package com.brirotia.player.listener;

import com.player.settings.PlayerSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexChangeAction extends Lambda implements Function1 {
    public static final IndexChangeAction INSTANCE = new IndexChangeAction();

    @Override
    public Object invoke(Object o1) {
        int index = ((Number) o1).intValue();
        PlayerSettings playerSettings = PlayerSettings.INSTANCE;
        // Store and publish the value only when it changes
        if (PlayerSettings.retryCount != index) {
            PlayerSettings.retryCount = index;
            PlayerSettings.playEndLive.setValue(index);
        }
        return Unit.INSTANCE;
    }

    public IndexChangeAction() {
        super(1);
    }
}
