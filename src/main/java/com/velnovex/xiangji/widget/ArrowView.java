/*
 * Draws one arrow that follows the finger: a touch down sets the start, and every touch event
 * moves the end and redraws. saveBitmap renders the same arrow off screen at view size, then
 * scales it to the photo's pixel size.
 */
package com.velnovex.xiangji.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 箭头图形: 手指从起点拖到终点画出一个箭头
 */
public class ArrowView extends View {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    public ArrowView(Context context) {
        this(context, null);
    }

    public ArrowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event resets the start, so a new drag replaces the previous arrow.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startY = event.getY();
        }
        endX = event.getX();
        endY = event.getY();
        invalidate();
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawArrow(canvas);
    }

    public void drawArrow(Canvas canvas) {
        if (!hasArrow()) {
            return;
        }
        canvas.drawLine(startX, startY, endX, endY, paint);
        double angle = Math.atan2(endY - startY, endX - startX);
        float length = paint.getStrokeWidth() * 3;
        // The two head lines leave the tip at 150 degrees either side of the shaft direction, each
        // three stroke widths long. At density 2 the stroke is 16 px and each head line is 48 px.
        for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
            canvas.drawLine(endX, endY, (float) (endX + length * Math.cos(angle + side)),
                    (float) (endY + length * Math.sin(angle + side)), paint);
        }
    }

    public boolean hasArrow() {
        // Equal start and end points mean there is nothing to draw: the initial state, the state
        // after clear, or a tap without moving.
        return startX != endX || startY != endY;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void clear() {
        startX = endX = startY = endY = 0;
        invalidate();
    }

    /**
     * 箭头层, 缩放到原图大小
     */
    public Bitmap saveBitmap(int width, int height) {
        // The view must be laid out, since createBitmap rejects zero size. Drawing at view size
        // and then scaling keeps the arrow in the same relative place on the full-size image.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawArrow(new Canvas(bitmap));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
