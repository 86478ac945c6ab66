/*
 * Shared one-argument callback that logs the data of a XuSimpleNullResult<Boolean>, prefixed
 * player load it=, through LogUtil.logError and returns Unit.
 */
package com.belviren.tv.startup;

import kotlin.Unit;
import com.c.data.XuSimpleNullResult;
import com.dralafen.LogUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PlayerLoadSuccess extends Lambda implements Function1 {
    public static final PlayerLoadSuccess INSTANCE = new PlayerLoadSuccess();

    public PlayerLoadSuccess() {
        // Passing 1 tells Kotlin's Lambda base class that this function takes exactly one
        // argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object xuSimpleNullResult) {
        invoke((XuSimpleNullResult) xuSimpleNullResult);
        return Unit.INSTANCE;
    }

    /**
     * String concatenation prints a null data value as the text null instead of throwing.
     */
    public final void invoke(@NotNull XuSimpleNullResult<Boolean> it) {
        LogUtil.logError("player load it= " + it.getData(), null, null, 6);
    }
}
