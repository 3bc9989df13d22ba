package com.yc.gloryfitpro.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Reads a picture file and cuts a region out of it. */
public class ImageCropper {
    private ImageCropper() {
    }

    /** The decoded picture, or null when the file is no picture. */
    public static Bitmap fileToBitmap(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** The region of width by height from (x, y), kept inside the picture; null without a picture. */
    public static Bitmap cropImage(Bitmap source, int x, int y, int width, int height) {
        if (source == null) {
            return null;
        }
        int w = Math.min(width, source.getWidth() - x);
        int h = Math.min(height, source.getHeight() - y);
        return Bitmap.createBitmap(source, x, y, w, h);
    }
}
