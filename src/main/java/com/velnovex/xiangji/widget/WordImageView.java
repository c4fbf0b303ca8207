/*
 * Draws the view's contentDescription over its image, centered, as white text with a black
 * outline. The text size shrinks to fit the padded width, with a cap of 14 sp.
 */
package com.velnovex.xiangji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片按钮: 在图片上写出它的 contentDescription, 图片只是一个色块时也能看出按钮做什么
 */
public class WordImageView extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        // With no description, only the image is drawn.
        if (word == null || word.length() == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The size is the smaller of the width per character and 14 sp in pixels. Example: 120 px
        // wide, 4 characters, scaledDensity 3: min(30, 42) = 30 px.
        paint.setTextSize(Math.min(width / word.length(), 14 * getResources().getDisplayMetrics().scaledDensity));
        float x = getPaddingLeft() + width / 2;
        // ascent is negative, so subtracting ascent + descent and halving puts the text's middle
        // at the middle of the padded height.
        float y = (getHeight() + getPaddingTop() - getPaddingBottom() - paint.ascent() - paint.descent()) / 2;
        // 深色描边白字: 浅色和深色的图片上都看得清
        paint.setStyle(Paint.Style.STROKE);
        // The outline is a fifth of the text size. The fill is drawn second so the white covers
        // the inner half of the stroke.
        paint.setStrokeWidth(paint.getTextSize() / 5);
        paint.setColor(Color.BLACK);
        canvas.drawText(word, 0, word.length(), x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawText(word, 0, word.length(), x, y, paint);
    }
}
