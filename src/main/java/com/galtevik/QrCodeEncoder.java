/*
 * Renders text as a square QR code bitmap with ZXing, and can draw a logo centred over a bitmap at
 * one fifth of its width. createQrCode delegates to createQrBitmap. That method encodes with the
 * shared hints, paints each module in the given colour on white, and passes the result through
 * overlayLogo with no logo, so the plain code comes back.
 */
package com.galtevik;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeEncoder {

    /**
     * 编码的时候需要用到的hashmap
     */
    public static final Map<EncodeHintType, Object> encodeHints = new EnumMap<>(EncodeHintType.class);

    static {
        encodeHints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H is the highest ZXing offers and lets the code still scan with part of it
        // covered.
        encodeHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of 0 leaves no white border around the modules.
        encodeHints.put(EncodeHintType.MARGIN, 0);
    }


    /**
     * 传入二维码图片，将logo绘制到图片上
     */
    public static Bitmap overlayLogo(Bitmap src, Bitmap logo) {
        if (logo == null) {
            return src;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        // 小图
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // logo大小为二维码的1/5
        float scaleSize = srcWidth * 1.0F / 5.0F / logoWidth;
        Bitmap retBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(retBitmap);
            canvas.drawBitmap(src, 0, 0, null);
            int x = (srcWidth - logoWidth) / 2;
            int y = (srcHeight - logoHeight) / 2;
            // Scaling around the centre keeps the centred logo centred: x = (500 - 50) / 2 = 225
            // becomes 250 + 2 * (225 - 250) = 200, so the 100 px logo spans 200 to 300.
            canvas.scale(scaleSize, scaleSize, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, x, y, null);
            canvas.save();
            canvas.restore();
        } catch (Exception bitmapException) {
            bitmapException.printStackTrace();
            retBitmap = null;
        }
        return retBitmap;
    }

    // 生成二维码
    public static Bitmap createQrCode(String contentStr, int size, int qrColor) {
        return createQrBitmap(contentStr, size, qrColor);
    }

    public static Bitmap createQrBitmap(String contentStr, int size, int qrColor) {
        Bitmap qrCodeBitmap = null;
        try {
            BitMatrix qrMatrix = new MultiFormatWriter().encode(contentStr, BarcodeFormat.QR_CODE, size, size, encodeHints);
            int[] pixels = new int[size * size];
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    // BitMatrix.get takes (x, y), so j is the column and i the row of the
                    // row-major pixel array.
                    if (qrMatrix.get(j, i)) {
                        pixels[i * size + j] = qrColor;
                    } else {
                        //背景色
                        pixels[i * size + j] = 0xffffffff;
                    }
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, size, 0, 0, size, size);//设置像素点
            Bitmap logo = null;
            qrCodeBitmap = overlayLogo(qrBitmap, logo);
        } catch (Exception secondaryException) {
            // Any exception from encoding or bitmap creation prints a stack trace and leaves the
            // result null.
            secondaryException.printStackTrace();
        }
        return qrCodeBitmap;
    }
}
