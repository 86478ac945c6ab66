/*
 * Holds fixed integer handles for the app_name and app_name_zh text entries.
 */
package com.belviren.tv;

public final class R$string {
    public static final int app_name = 0x7f10001c;
    public static final int app_name_zh = 0x7f10001d;
}
