/*
 * Holds fixed integer handles for the two theme styles listed below.
 */
package com.belviren.tv;

public final class R$style {
    public static final int Theme_Buffalo = 0x7f11026f;
    public static final int Theme_Splash = 0x7f1102ce;
}
