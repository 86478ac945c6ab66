package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the VasDolly channel reader (not served by any registry): the channel is the text
 * that the packaging step writes as the installed APK's ZIP comment; null when there is none.
 */
public final class ChannelReaderUtil {

    /** End of central directory: fixed part is 22 bytes, the comment is at most 65535 bytes. */
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        if (context == null || context.getApplicationInfo() == null) {
            return null;
        }
        String path = context.getApplicationInfo().sourceDir;
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
            long length = apk.length();
            int scan = (int) Math.min(length, EOCD_SIZE + 0xFFFF);
            byte[] tail = new byte[scan];
            apk.seek(length - scan);
            apk.readFully(tail);
            for (int i = scan - EOCD_SIZE; i >= 0; i--) {
                if (readInt(tail, i) == EOCD_SIGNATURE) {
                    int commentLength = (tail[i + 20] & 0xff) | (tail[i + 21] & 0xff) << 8;
                    if (i + EOCD_SIZE + commentLength != scan) {
                        continue;
                    }
                    String channel = new String(tail, i + EOCD_SIZE, commentLength, StandardCharsets.UTF_8).trim();
                    return channel.isEmpty() ? null : channel;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static int readInt(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }
}
