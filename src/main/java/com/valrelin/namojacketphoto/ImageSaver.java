/*
 * Writes a bitmap as a JPEG into the app's external pictures folder and returns the new file. The
 * two static fields are shared state: the editor's save fills them, and Share_Activity reads them
 * later.
 */
package com.valrelin.namojacketphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saves the edited picture, and keeps the last one saved for Share_Activity. */
public class ImageSaver {
    public static Bitmap capturedBitmap;
    public static String savedPath;

    /** Writes the bitmap as a JPEG under a new name in the app's pictures folder. */
    static File saveBitmap(Bitmap bitmap, Context context) throws IOException {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // createTempFile puts a random part between prefix and suffix, so every save gets a new
        // file and none is overwritten.
        File file = File.createTempFile("photo_", ".jpg", folder);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
