/*
 * Shared one-argument callback that logs the data of a XuSimpleNullResult<Boolean> it receives
 * through LogUtil.logError, then returns Unit.
 */
package com.belviren.tv.startup;

import kotlin.Unit;
import com.c.data.XuSimpleNullResult;
import com.dralafen.LogUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LogOnlineSuccess extends Lambda implements Function1 {
    public static final LogOnlineSuccess INSTANCE = new LogOnlineSuccess();

    public LogOnlineSuccess() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object xuSimpleNullResult) {
        invoke((XuSimpleNullResult) xuSimpleNullResult);
        return Unit.INSTANCE;
    }

    /**
     * The data is joined by string concatenation, so a null value is logged as the text null
     * rather than throwing.
     */
    public final void invoke(@NotNull XuSimpleNullResult<Boolean> it) {
        LogUtil.logError("player logOnline it= " + it.getData(), null, null, 6);
    }
}
