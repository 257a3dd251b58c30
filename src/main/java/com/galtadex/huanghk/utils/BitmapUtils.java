package com.galtadex.huanghk.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap to upload bytes.
 */
public class BitmapUtils {
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * JPEG bytes of the bitmap, the quality lowered step by step until they fit in 200 KB (or the
     * quality reaches 10).
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
