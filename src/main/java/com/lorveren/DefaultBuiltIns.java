package com.lorveren;

import com.lorveren.h;

import org.jetbrains.annotations.NotNull;

public final class DefaultBuiltIns extends h {
    @NotNull
    public static final DefaultBuiltIns DEFAULT = new DefaultBuiltIns(false, 1);

    /**
     * Bit 1 of defaultsMask forces createBuiltInsFromModule to true, so DEFAULT, built with mask
     * 1, always takes that path.
     */
    public DefaultBuiltIns(boolean createBuiltInsFromModule, int defaultsMask) {
        super(new com.m5.e("DefaultBuiltIns"));
        if ((defaultsMask & 1) != 0) {
            createBuiltInsFromModule = true;
        }
        if (createBuiltInsFromModule) {
            d(false);
        }
    }
}
