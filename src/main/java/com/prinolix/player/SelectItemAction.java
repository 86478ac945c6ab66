/*
 * Stateless one-argument Kotlin function, shared through INSTANCE, that stores each received
 * string as the play core through PlayerSettings.setPlayCore.
 */
package com.prinolix.player;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.player.settings.PlayerSettings;

public final class SelectItemAction extends Lambda implements Function1 {
    public static final SelectItemAction INSTANCE = new SelectItemAction();
    public SelectItemAction() {
        super(1);
    }

    public final void invoke(@NotNull String it) {
        // Throws before touching settings if the string is null.
        Intrinsics.checkNotNullParameter(it, "it");
        PlayerSettings.INSTANCE.setPlayCore(it);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((String)value);
        return Unit.INSTANCE;
    }
}
