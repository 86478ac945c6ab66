/*
 * Two static helpers. One is a linear map ((f - f2) * f3) + f4; for example, (5, 1, 2, 3) gives
 * 11. The other logs a message with an int appended.
 */
package com.belviren.tv.callbacks;

import com.dralafen.LogUtil;

public final class MathLogHelper {
    public static float scaleAndOffset(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    public static void logMessage(String str, int i, Throwable th, String str2, int i2) {
        LogUtil.logError(str + i, th, str2, i2);
    }
}
