/*
 * Two static string helpers. One appends an XML parser's position description and a suffix to the
 * given builder and returns the text. The other appends a boolean to the builder and logs the
 * result.
 */
package com.belviren.tv.callbacks;

import com.dralafen.LogUtil;

import org.xmlpull.v1.XmlPullParser;

public final class ParserLogHelper {
    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static void logBuilder(StringBuilder sb, boolean z, Throwable th, String str, int i) {
        sb.append(z);
        LogUtil.logError(sb.toString(), th, str, i);
    }
}
