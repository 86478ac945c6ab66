/*
 * Holds fixed integer handles for the banner and launcher icon images, each distinct.
 */
package com.belviren.tv;

public final class R$mipmap {
    public static final int ic_banner = 0x7f0d000b;
    public static final int ic_launcher = 0x7f0d000c;
    public static final int ic_launcher_foreground = 0x7f0d000d;
    public static final int ic_launcher_round = 0x7f0d000e;
}
