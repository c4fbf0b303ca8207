package com.velnovex.xiangji;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/** Real picture files for the tests: 400 x 200, upright stripes 5 px wide, red then blue. */
public class Pictures {

    public static File stripes(File dir, String name) throws IOException {
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 200; y++) {
                // x / 5 % 2 picks the colour per 5 px column: x 0 to 4 is red and 5 to 9 is blue,
                // giving 80 stripes across 400 px.
                bitmap.setPixel(x, y, x / 5 % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Any name not ending in .png is written as JPEG at quality 100. JPEG shifts the
            // colours slightly, so the checks below use thresholds.
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * FileProvider keeps the folders it shares from in a static cache, but each test has its own app folders:
     * the tests that share files start with an empty cache.
     */
    public static void clearSharedFolders() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The test uses thresholds rather than an exact Color.RED match, so a pixel still counts after
     * JPEG loss or scaling.
     */
    public static boolean isRed(Bitmap bitmap, int x, int y) {
        int pixel = bitmap.getPixel(x, y);
        return Color.red(pixel) > 160 && Color.blue(pixel) < 100;
    }

    public static boolean isBlue(Bitmap bitmap, int x, int y) {
        int pixel = bitmap.getPixel(x, y);
        return Color.blue(pixel) > 160 && Color.red(pixel) < 100;
    }
}
