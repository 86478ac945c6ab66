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
public final class PlayerLoadSuccess extends o implements l {
    public static final PlayerLoadSuccess INSTANCE = new PlayerLoadSuccess();

    public PlayerLoadSuccess() {
        super(1);
    }

    @Override // com.g4.l
    public Object invoke(Object xuSimpleNullResult) {
        invoke((XuSimpleNullResult) xuSimpleNullResult);
        return w.a;
    }

    public final void invoke(@NotNull XuSimpleNullResult<Boolean> it) {
        // If getData() is null, the concatenation prints the word "null".
        LogUtil.logError("player load it= " + it.getData(), null, null, 6);
    }
}
