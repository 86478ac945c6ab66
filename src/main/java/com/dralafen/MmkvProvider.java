/*
 * Lets an owning object give the delegates its own MMKV instead of the shared default.
 */
package com.dralafen;

import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

public interface MmkvProvider {
    @NotNull
    MMKV getMmkv();
}
