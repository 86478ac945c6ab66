/*
 * Callback that receives one non-null string for each event.
 */
package com.dralafen;

import org.jetbrains.annotations.NotNull;

public interface StringEventListener {

    void onEvent(@NotNull String str);
}
