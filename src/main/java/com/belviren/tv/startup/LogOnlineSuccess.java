package com.belviren.tv.startup;

import com.T3.w;
import com.c.data.XuSimpleNullResult;
import com.dralafen.LogUtil;
import com.g4.l;
import com.h4.o;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class LogOnlineSuccess extends o implements l {
    public static final LogOnlineSuccess INSTANCE = new LogOnlineSuccess();

    public LogOnlineSuccess() {
        super(1);
    }

    @Override // com.g4.l
    public Object invoke(Object xuSimpleNullResult) {
        // An argument that is not an XuSimpleNullResult throws ClassCastException here.
        invoke((XuSimpleNullResult) xuSimpleNullResult);
        return w.a;
    }

    public final void invoke(@NotNull XuSimpleNullResult<Boolean> it) {
        LogUtil.logError("player logOnline it= " + it.getData(), null, null, 6);
    }
}
