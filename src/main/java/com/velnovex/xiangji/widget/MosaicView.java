/*
 * Lets the user paint a pixelated copy of a bitmap over the original with a finger, with undo and
 * redo. The constructor builds the pixelated copy once and installs it as the shader of the stroke
 * paint. Touches add points to strokes stored in bitmap coordinates. Drawing paints the original
 * and then every stroke, either scaled to the view or at full size for getResult. Undo and redo
 * move the newest stroke between the two lists, and starting a new stroke empties the redo list.
 */
package com.velnovex.xiangji.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 马赛克: 手指涂过的地方显示成马赛克, 可撤销/重做
 */
@SuppressLint("ViewConstructor")
public class MosaicView extends View {
    public Bitmap bitmap;
    public Bitmap mosaic;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float strokeWidth = 60;
    /**
     * Each stroke is paired with its width in bitmap pixels, and strokes are drawn in list order.
     */
    public List<Pair<Path, Float>> paths = new ArrayList<>();
    public List<Pair<Path, Float>> redoPaths = new ArrayList<>();

    public MosaicView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // The block size aims for about 40 blocks along the longer side. Example: a 4000 x 3000
        // bitmap gives block 100 and a 40 x 30 small copy. Scaling that copy back up without
        // filtering yields hard-edged squares. The max(1) guards keep the block size and the small
        // dimensions above zero for tiny images.
        int block = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / 40);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / block), Math.max(1, bitmap.getHeight() / block), false);
        mosaic = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
        paint.setShader(new BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 路径按原图坐标记录
        float x = event.getX() * bitmap.getWidth() / getWidth();
        float y = event.getY() * bitmap.getHeight() / getHeight();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(x, y);
            // The on-screen width is converted to bitmap pixels using the horizontal scale, so
            // strokes look the same size at any view size. Example: width 60 on a 1000 px wide
            // view over a 4000 px bitmap is stored as 240.
            paths.add(new Pair<>(path, strokeWidth * bitmap.getWidth() / getWidth()));
            redoPaths.clear();
        } else if (!paths.isEmpty()) {
            // Move and up events only extend the newest stroke. The empty check ignores them if no
            // down event was recorded.
            paths.get(paths.size() - 1).first.lineTo(x, y);
        }
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // This maps bitmap coordinates to view coordinates, the inverse of the scaling in
        // onTouchEvent.
        canvas.scale(1f * getWidth() / bitmap.getWidth(), 1f * getHeight() / bitmap.getHeight());
        drawMosaic(canvas);
        canvas.restore();
    }

    public void drawMosaic(Canvas canvas) {
        // The original covers exactly its own pixel rectangle, so the clamped shader, built from a
        // mosaic of the same size, lines up with it square for square.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        for (Pair<Path, Float> path : paths) {
            paint.setStrokeWidth(path.second);
            canvas.drawPath(path.first, paint);
        }
    }

    public void undo() {
        move(paths, redoPaths);
    }

    public void redo() {
        move(redoPaths, paths);
    }

    public void move(List<Pair<Path, Float>> from, List<Pair<Path, Float>> to) {
        if (!from.isEmpty()) {
            // Only the last element moves, so undo and redo behave as stacks.
            to.add(from.remove(from.size() - 1));
            invalidate();
        }
    }

    /**
     * @return 原图大小的马赛克结果
     */
    public Bitmap getResult() {
        // Draws without any view scaling, so strokes are rendered at their stored bitmap widths.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawMosaic(new Canvas(result));
        return result;
    }
}
