/*
 * Holds fixed integer handles for two icon background colours.
 */
package com.belviren.tv;

public final class R$color {
    public static final int ic_banner_background = 0x7f050084;
    public static final int ic_launcher_background = 0x7f050085;
}
