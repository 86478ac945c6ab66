package com.c;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the maker's native library. m11 and m12 undo the body and image encoding that the
 * local stub server (com.stub.server.StubServer) applies; md5 is plain MD5; decode decodes
 * nothing and returns null, so callers take their own fallback.
 */
public final class NativeUtil {

    /** Key the stub server XORs into an API body before Base64-encoding it. */
    public static final byte[] BODY_KEY = {0x73, 0x74, 0x75, 0x62};

    private NativeUtil() {
    }

    /** Turns an encoded API body (Base64 of the XORed JSON) back into JSON bytes; null if not Base64. */
    public static byte[] m11(byte[] body) {
        byte[] raw;
        try {
            raw = Base64.decode(body, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return xor(raw, BODY_KEY);
    }

    /** Turns an image of a group with a non-zero index back into its plain bytes. */
    public static byte[] m12(int index, byte[] image) {
        return xor(image, new byte[]{(byte) index});
    }

    public static byte[] md5(byte[] input) {
        try {
            return MessageDigest.getInstance("MD5").digest(input);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Hidden strings stay hidden: nothing is decoded. */
    public static byte[] decode(byte[] input) {
        return null;
    }

    /** XOR with a repeating key; applying it twice gives the input back. */
    public static byte[] xor(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
