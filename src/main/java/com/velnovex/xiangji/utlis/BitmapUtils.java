/*
 * Bitmap helpers for the editor: writing a bitmap to a file, rendering text into a tightly sized
 * bitmap, sizing a view to a bitmap's aspect ratio, and capturing what a view currently draws.
 */
package com.velnovex.xiangji.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.utils.DensityUtil;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 保存图片到文件
     *
     * @return 是否保存成功
     */
    public static boolean saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 is passed for every format. The result is false when the stream cannot
            // be opened or the write fails.
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把文字画成图片 (用作可拖动的文字水印)
     *
     * @param textSize 文字大小(px)
     * @param typeface 字体, 为空时用默认字体
     * @param alpha    不透明度 0~255
     */
    public static Bitmap textAsBitmap(Context context, int textSize, int textColor, Typeface typeface, String text, int alpha) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(Math.max(textSize, 1));
        paint.setColor(textColor);
        // setAlpha comes after setColor because setColor also sets alpha from the color value; in
        // this order the alpha argument wins.
        paint.setAlpha(alpha);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        // The height runs from the font's top to its bottom, and the text is drawn with its
        // baseline at -top (top is negative), so ascenders and descenders fit. Sizes are kept at 1
        // or more because createBitmap rejects zero, which empty text would give.
        int height = Math.max(1, (int) Math.ceil(metrics.bottom - metrics.top));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -metrics.top, paint);
        return bitmap;
    }

    /**
     * 按图片比例设置展示区域的大小 (宽不超过屏幕, 高不超过 450dp), 让叠在图片上的编辑层与图片重合
     */
    public static void fitSize(View view, Bitmap bitmap) {
        int rWidth = DensityUtil.getRealScreenWidth(view.getContext());
        int rHeight = DensityUtil.dip2px(view.getContext(), 450);
        // Compares the two aspect ratios by cross-multiplying; a bitmap relatively taller than the
        // box is fitted to the height limit. Example: a 1080 px wide screen, a 1350 px height
        // limit and a 1000x2000 bitmap. 2000*1080 is more than 1000*1350, so the width becomes
        // 1350/2000*1000 = 675.
        if (bitmap.getHeight() * rWidth > bitmap.getWidth() * rHeight) {
            rWidth = (int) (1.0 * rHeight / bitmap.getHeight() * bitmap.getWidth());
        } else {
            rHeight = (int) (1.0 * rWidth / bitmap.getWidth() * bitmap.getHeight());
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = rWidth;
        layoutParams.height = rHeight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 把控件当前的样子画成图片
     */
    public static Bitmap getBitmapByView(View view) {
        // Clamped to 1, so a view that has not been laid out gives a 1x1 bitmap instead of an
        // exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
