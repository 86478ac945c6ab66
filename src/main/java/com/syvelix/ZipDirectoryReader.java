package com.syvelix;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;


public final class ZipDirectoryReader {
    public static class EndOfCentralDirectory {
        public long centralDirectoryOffset;
        public long centralDirectorySize;
    }

    /**
     * Scans backward one byte at a time, from the last place a record could start down to
     * stopOffset, and returns the first match. A comment containing the signature bytes would
     * match before the real record does.
     */
    public static EndOfCentralDirectory readEndOfCentralDirectory(RandomAccessFile file) throws IOException {
        // 22 bytes is the size of an end-of-central-directory record without a comment
        long scanOffset = file.length() - 22;
        if (scanOffset < 0) {
            throw new ZipException(new StringBuilder("File too short to be a zip file: ").append(file.length()).toString());
        }
        // The archive comment is at most 65535 bytes, so the record can't start earlier than this
        long stopOffset = scanOffset - 65536;
        if (stopOffset < 0) {
            stopOffset = 0;
        }
        // 0x06054b50 ("PK\5\6"), read little-endian
        int endSig = Integer.reverseBytes(101010256);
        do {
            file.seek(scanOffset);
            if (file.readInt() == endSig) {
                // Skip disk numbers and entry counts
                file.skipBytes(2);
                file.skipBytes(2);
                file.skipBytes(2);
                file.skipBytes(2);

                EndOfCentralDirectory eocd = new EndOfCentralDirectory();
                // Size and offset are unsigned 32-bit values. The mask keeps them non-negative:
                // bytes FF FF FF FF read as int -1 become 4294967295.
                eocd.centralDirectorySize = ((long) Integer.reverseBytes(file.readInt())) & 4294967295L;
                eocd.centralDirectoryOffset = ((long) Integer.reverseBytes(file.readInt())) & 4294967295L;
                return eocd;
            }
            scanOffset--;
        } while (scanOffset >= stopOffset);
        throw new ZipException("End Of Central Directory signature not found");
    }
}
