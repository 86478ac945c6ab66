package com.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks several parameters at once: each value is followed by the parameter name that a null
 * value is reported under.
 */
public final class AnalyticsUtil {
    private AnalyticsUtil() {
    }

    public static void checkParametersNotNull(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }

    public static void checkNotNullParameters(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        checkParametersNotNull(first, firstName, second, secondName, third, thirdName);
    }
}
