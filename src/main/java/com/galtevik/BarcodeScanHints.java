/*
 * Builds seven ZXing decode hint maps once, in the static initializer. Each map pairs a
 * POSSIBLE_FORMATS list with TRY_HARDER set to true and the "utf-8" character set. The maps differ
 * only in which formats a reader is told to look for: all seventeen listed formats, a
 * thirteen-format linear group, a four-format matrix group, single-format maps for QR_CODE,
 * CODE_128 and EAN_13, and a common set of four. The maps and their ArrayList values are shared
 * static objects, so a caller that edits one changes it for every later decode that uses it.
 */
package com.galtevik;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanHints {

    /**
     * 所有支持的格式
     */
    public static final Map<DecodeHintType, Object> allFormatHints = new EnumMap<>(DecodeHintType.class);

    /**
     * 线型
     */
    public static final Map<DecodeHintType, Object> linearFormatHints;

    /**
     * 二维
     */
    public static final Map<DecodeHintType, Object> matrixFormatHints;

    /**
     * 二维码
     */
    public static final Map<DecodeHintType, Object> qrCodeHints;

    /**
     * code128
     */
    public static final Map<DecodeHintType, Object> code128Hints;

    /**
     * ean13
     */
    public static final Map<DecodeHintType, Object> ean13Hints;

    /**
     * 普通格式
     */
    public static final Map<DecodeHintType, Object> commonFormatHints;

    static {
        // Seventeen formats; together, the linear and matrix lists below hold exactly these, with
        // no overlap.
        List<BarcodeFormat> allFormats = new ArrayList<BarcodeFormat>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        allFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        // TRY_HARDER tells ZXing to favour accuracy over speed; every map here sets it.
        allFormatHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // The charset hint is the string "utf-8", used where decoded bytes are turned into text.
        allFormatHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // Thirteen formats, including PDF_417 and the UPC/EAN extension.
        linearFormatHints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> oneDFormats = new ArrayList<BarcodeFormat>();
        oneDFormats.add(BarcodeFormat.CODABAR);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.EAN_8);
        oneDFormats.add(BarcodeFormat.EAN_13);
        oneDFormats.add(BarcodeFormat.ITF);
        oneDFormats.add(BarcodeFormat.PDF_417);
        oneDFormats.add(BarcodeFormat.RSS_14);
        oneDFormats.add(BarcodeFormat.RSS_EXPANDED);
        oneDFormats.add(BarcodeFormat.UPC_A);
        oneDFormats.add(BarcodeFormat.UPC_E);
        oneDFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        // Each map gets its own list object, so editing one list does not leak into another map.
        linearFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, oneDFormats);
        linearFormatHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        linearFormatHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // Four two-dimensional formats; adding one here without removing it from the linear list
        // makes the two groups overlap.
        matrixFormatHints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> twoDFormats = new ArrayList<BarcodeFormat>();
        twoDFormats.add(BarcodeFormat.AZTEC);
        twoDFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDFormats.add(BarcodeFormat.MAXICODE);
        twoDFormats.add(BarcodeFormat.QR_CODE);
        matrixFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, twoDFormats);
        matrixFormatHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        matrixFormatHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        qrCodeHints = new EnumMap<>(DecodeHintType.class);
        // singletonList values are immutable, unlike the ArrayList values of the multi-format
        // maps.
        qrCodeHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        qrCodeHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        qrCodeHints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        code128Hints = new EnumMap<>(DecodeHintType.class);
        code128Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        code128Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        code128Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        ean13Hints = new EnumMap<>(DecodeHintType.class);
        ean13Hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        ean13Hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ean13Hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // Four formats, a subset of all seventeen that mixes one matrix type with three linear
        // ones.
        commonFormatHints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> commonFormat = new ArrayList<BarcodeFormat>();
        commonFormat.add(BarcodeFormat.QR_CODE);
        commonFormat.add(BarcodeFormat.UPC_A);
        commonFormat.add(BarcodeFormat.EAN_13);
        commonFormat.add(BarcodeFormat.CODE_128);
        commonFormatHints.put(DecodeHintType.POSSIBLE_FORMATS, commonFormat);
        commonFormatHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        commonFormatHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }
}
