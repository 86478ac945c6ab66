/*
 * File helpers for font loading: copying a raw resource or any stream into a file, making a
 * uniquely named empty file in the app cache, and memory-mapping a content URI read-only.
 * copyResourceToFile opens the resource and hands the stream to copyStreamToFile. Expected I/O
 * failures become false or null results. Unchecked exceptions propagate once streams and
 * descriptors are closed.
 */
package com.prinerex;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class FontFileUtils {
    /**
     * The stream is closed in finally whatever the copy returns; a bad resource id throws from
     * openRawResource before any copying starts.
     */
    public static boolean copyResourceToFile(@NonNull File targetFile, @NonNull Resources resources, int resourceId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resourceId);
            return copyStreamToFile(targetFile, inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean copyStreamToFile(@NonNull File targetFile, @NonNull InputStream inputStream) {
        // Disk writes are allowed on this thread during the copy, and every exit path below
        // restores the previous policy.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            try {
                // Passing false truncates and overwrites the target rather than appending.
                fileOutputStream = new FileOutputStream(targetFile, false);
                byte[] buffer = new byte[1024];
                while (true) {
                    // Reads up to 1024 bytes per pass and writes exactly the count read; -1 marks
                    // the end of the stream.
                    int count = inputStream.read(buffer);
                    if (count == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, count);
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                StrictMode.setThreadPolicy(oldPolicy);
                return true;
            } catch (IOException e) {
                // An I/O error at any point is logged and reported as false, and whatever was
                // already written stays in the file.
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                StrictMode.setThreadPolicy(oldPolicy);
                return false;
            }
        } catch (Throwable t) {
            // Unchecked errors still close the output and restore the policy before being
            // rethrown.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
            StrictMode.setThreadPolicy(oldPolicy);
            throw t;
        }
    }

    @Nullable
    public static File createTempFontFile(@NonNull Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names embed the process and thread ids: pid 1234 and tid 1240 give .font1234-1240-0,
        // .font1234-1240-1 and so on, so different threads pick different names.
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile is atomic and returns false when the name exists, so the loop
                // moves on; an IOException also moves to the next index. After 100 misses, null is
                // returned.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    @RequiresApi(19)
    @Nullable
    public static ByteBuffer readFileToBuffer(@NonNull Context context, @Nullable CancellationSignal cancellationSignal, @NonNull Uri uri) {
        try {
            // Opens the URI read-only and forwards the cancellation signal to the resolver.
            ParcelFileDescriptor descriptor = Api19Impl.openFileDescriptor(context.getContentResolver(), uri, "r", cancellationSignal);
            if (descriptor == null) {
                if (descriptor != null) {
                    descriptor.close();
                }
                return null;
            }
            MappedByteBuffer buffer;
            try {
                FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    // Maps the whole file, from 0 to its current size, read-only into memory.
                    buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                } catch (Throwable t) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable ignored) {
                    }
                    throw t;
                }
                fileInputStream.close();
            } catch (Throwable t) {
                try {
                    descriptor.close();
                } catch (Throwable ignored) {
                }
                throw t;
            }
            // A mapping stays valid after its channel and descriptor are closed, so both can be
            // closed before the buffer is returned.
            descriptor.close();
            return buffer;
        } catch (IOException e) {
            // Checked I/O failures, including a missing file, return null.
            return null;
        }
    }

    @RequiresApi(19)
    public static class Api19Impl {
        @DoNotInline
        public static ParcelFileDescriptor openFileDescriptor(ContentResolver contentResolver, Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
            return contentResolver.openFileDescriptor(uri, mode, cancellationSignal);
        }
    }
}
