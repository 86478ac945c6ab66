/*
 * Result callback that logs only the Boolean data of an XuSimpleNullResult through
 * LogUtil.logError and does nothing else. The untyped invoke casts its argument, so anything other
 * than an XuSimpleNullResult throws ClassCastException.
 */
package com.app.home;

import com.c.data.XuSimpleNullResult;
import com.dralafen.LogUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class LogOnlineResultAction extends Lambda implements Function1 {
    public final void invoke(@NotNull XuSimpleNullResult<Boolean> xuSimpleNullResult) {
        LogUtil.logError("logOnline vod it= " + xuSimpleNullResult.getData(), null, null, 6);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((XuSimpleNullResult) obj);
        return Unit.INSTANCE;
    }

    public static final LogOnlineResultAction INSTANCE = new LogOnlineResultAction();

    public LogOnlineResultAction() {
        super(1);
    }
}
