/*
 * Draws one adjustable shape over the view, either a rectangle or a circle, hollow or filled, with
 * white corner marks, and can export that shape alone as a bitmap at a requested size. The four
 * rect fields are the shared state: initParams seeds them from the first usable measure,
 * onTouchEvent moves or resizes them, and onDraw and saveBitmap read them. For circles, both
 * onDraw and saveBitmap also rewrite rectRight and rectBottom. A touch is classified once on
 * ACTION_DOWN into a move zone or edge zones, then each ACTION_MOVE applies a per-event delta in
 * either locked-ratio or free mode. setBitmapWidth and setBitmapHeight must be called before
 * saveBitmap.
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

import com.blankj.utilcode.util.LogUtils;
import com.velnovex.xiangji.constant.Constant;

public class ShapeView extends View {

    /**
     * 图形View的宽高
     */
    public int measuredWidth;
    /**
     * Captured once in initParams and used as the clamping bounds for every drag; a value of 0
     * means the view has not been initialized yet, which onMeasure checks.
     */
    public int measuredHeight;

    /**
     * 图形左上左下，右上右下4个角落的边长，主要用于初始化及手势改变图形大小时用于限制图形大小，防止图形过小
     */
    public int cornerLength;

    /**
     * 裁剪图形左上右下的坐标
     */
    public float rectLeft;
    /**
     * View pixel coordinates of the shape; the clamps in onTouchEvent hold them inside
     * 0..measuredWidth and 0..measuredHeight.
     */
    public float rectTop;
    public float rectRight;
    public float rectBottom;

    /**
     * Plain pixel counts set in init, not scaled by screen density; dp8 is the shape stroke width
     * and dp3 / 2 is integer 1, used to extend the corner marks.
     */
    public int dp8;
    public int dp1;
    public int dp3;

    /**
     * downX and downY hold the last handled touch point, not only the down point, because each
     * applied MOVE resets them to moveX and moveY; slideX and slideY are therefore per-event
     * deltas.
     */
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;
    public float slideX;
    public float slideY;

    /**
     * Zone flags set on ACTION_DOWN: at most one of left/right and at most one of top/bottom, so a
     * corner zone sets two flags and an edge-middle zone sets one.
     */
    public boolean isLeft;
    public boolean isRight;
    public boolean isTop;
    public boolean isBottom;

    /**
     * isMove is set only for the centre zone; the isSlide flags record the single edge that drives
     * a locked-ratio resize and stay fixed for the rest of the gesture.
     */
    public boolean isMove;
    public boolean isSlideLeft;
    public boolean isSlideRight;
    public boolean isSlideTop;
    public boolean isSlideBottom;

    /**
     * Width divided by height, since the resize code computes height as width / aspect; for
     * example, aspect 2 with width 300 gives height 150. Any value other than -1 switches on
     * locked mode.
     */
    public float aspect = -1;//正数代表等比缩放，-1自由缩放

    public Paint paint;
    /**
     * Set in each onDraw so that drawCircle and drawSquare can draw onto it; it is null before the
     * first draw.
     */
    public Canvas canvas;
    /**
     * Target pixel size of the bitmap returned by saveBitmap.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    public Bitmap bitmap;
    /**
     * Only the four square and circle constants draw a shape; any other value still draws the
     * corner marks.
     */
    public int shapeType = Constant.HOLLOW_SQUARE;
    public int shapeColor = Color.parseColor("#FF0000");

    public ShapeView(Context context) {
        super(context);
        init();
    }

    public ShapeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public ShapeView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        init();
    }

    /**
     * All three constructors call this. The single paint is shared by onDraw, drawLine and
     * saveBitmap, so each of them resets the color and width it needs before drawing.
     */
    public final void init() {
        dp8 = 8;
        dp1 = 1;
        dp3 = 3;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(shapeColor);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                //判断手势落下点在哪个区域，左上左下，又上右下，保存落点标志位
                if (downX >= rectLeft && downX <= rectRight && downY >= rectTop && downY <= rectBottom) {
                    // The thirds are truncated to int. Example: with a rect from 100 to 400,
                    // thirdWidth is 100, so x=150 sets isLeft, x=250 sets neither flag and x=350
                    // sets isRight.
                    int thirdWidth = (int) ((rectRight - rectLeft) / 3);
                    if (downX >= rectLeft && downX <= rectLeft + thirdWidth) {
                        isLeft = true;
                    } else if (downX <= rectRight && downX >= rectRight - thirdWidth) {
                        isRight = true;
                    }
                    int thirdHeight = (int) ((rectBottom - rectTop) / 3);
                    if (downY >= rectTop && downY <= rectTop + thirdHeight) {
                        isTop = true;
                    } else if (downY <= rectBottom && downY >= rectBottom - thirdHeight) {
                        isBottom = true;
                    }
                    // Only a point in the middle third on both axes moves the shape; a point in
                    // the middle vertically but the left third horizontally resizes the left edge
                    // only.
                    if (!isLeft && !isTop && !isRight && !isBottom) {
                        isMove = true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                moveY = event.getY();
                slideX = moveX - downX;
                slideY = moveY - downY;
                //移动图形
                if (isMove) {
                    // Move takes priority over every resize mode. All four edges shift, then each
                    // axis is undone on its own if it leaves the view, so a diagonal drag into a
                    // wall still slides along it. Example: width 1000, rect x from 900 to 990,
                    // slideX 20 puts the right edge at 1010, so only x is reverted.
                    rectLeft = rectLeft + slideX;
                    rectRight = rectRight + slideX;
                    rectTop = rectTop + slideY;
                    rectBottom = rectBottom + slideY;
                    if (rectLeft < 0 || rectRight > measuredWidth) {
                        rectLeft = rectLeft - slideX;
                        rectRight = rectRight - slideX;
                    }
                    if (rectTop < 0 || rectBottom > measuredHeight) {
                        rectTop = rectTop - slideY;
                        rectBottom = rectBottom - slideY;
                    }
                    invalidate();
                    downX = moveX;
                    downY = moveY;
                    return true;
                }
                //等比缩放
                if (aspect != -1) {
                    //判断滑动方向是否已经明确
                    if (isLeft && (isTop || isBottom)) {
                        if (!isSlideLeft && !isSlideTop && !isSlideBottom) {
                            float slideAbsX = Math.abs(slideX);
                            float slideAbsY = Math.abs(slideY);
                            if (slideAbsX > slideAbsY && slideAbsX > 10) {
                                isSlideLeft = true;
                            } else if (slideAbsX < slideAbsY && slideAbsY > 10) {
                                if (isTop) {
                                    isSlideTop = true;
                                } else {
                                    isSlideBottom = true;
                                }
                            }
                        }
                    } else if (isRight && (isTop || isBottom)) {
                        if (!isSlideRight && !isSlideTop && !isSlideBottom) {
                            float slideAbsX = Math.abs(slideX);
                            float slideAbsY = Math.abs(slideY);
                            if (slideAbsX > slideAbsY && slideAbsX > 10) {
                                isSlideRight = true;
                            } else if (slideAbsX < slideAbsY && slideAbsY > 10) {
                                if (isTop) {
                                    isSlideTop = true;
                                } else {
                                    isSlideBottom = true;
                                }
                            }
                        }
                    } else if (isLeft && !isSlideLeft) {
                        isSlideLeft = true;
                    } else if (isRight && !isSlideLeft) {
                        isSlideRight = true;
                    } else if (isTop && !isSlideTop) {
                        isSlideTop = true;
                    } else if (isBottom && !isSlideBottom) {
                        isSlideBottom = true;
                    }
                    // Left edge: clamp to 0, enforce a minimum width of 2*cornerLength, derive
                    // height, then widen if the height is below the minimum. Top corners keep the
                    // top fixed, bottom corners keep the bottom fixed, and the edge-middle zone
                    // re-centres vertically. Example: aspect 2, rect (100,100)-(500,300), slideX
                    // -100 gives left 0, width 500, height 250; with isTop, rectBottom becomes
                    // 350.
                    if (isSlideLeft) {//拖拽图形左边框
                        rectLeft += slideX;
                        if (rectLeft < 0) {
                            rectLeft = 0;
                        }
                        float fixWidth = rectRight - rectLeft;
                        if (fixWidth < cornerLength * 2) {
                            fixWidth = cornerLength * 2;
                            rectLeft = rectRight - fixWidth;
                        }
                        float fixHeight = fixWidth / aspect;
                        if (fixHeight < cornerLength * 2) {
                            fixHeight = cornerLength * 2;
                            rectLeft = rectRight - (fixHeight * aspect);
                        }
                        if (isTop) {
                            rectBottom = rectTop + fixHeight;
                        } else if (isBottom) {
                            rectTop = rectBottom - fixHeight;
                        } else {
                            float halfExtraHeight = (rectBottom - rectTop - fixHeight) / 2;
                            rectTop = rectTop + halfExtraHeight;
                            rectBottom = rectBottom - halfExtraHeight;
                        }
                        // On vertical overflow, the height is clamped to what fits, and the left
                        // edge is recomputed from that height so the ratio still holds.
                        if (rectTop < 0) {
                            rectTop = 0;
                            rectBottom = fixHeight;
                            if (fixHeight > measuredHeight) {
                                rectBottom = measuredHeight;
                            }
                            rectLeft = rectRight - rectBottom * aspect;
                        } else if (rectBottom > measuredHeight) {
                            rectBottom = measuredHeight;
                            rectTop = measuredHeight - fixHeight;
                            if (rectTop < 0) {
                                rectTop = 0;
                            }
                            rectLeft = rectRight - (rectBottom - rectTop) * aspect;
                        }
                        invalidate();
                        downX = moveX;
                        downY = moveY;
                        return true;
                    } else if (isSlideRight) {//拖拽图形右边框
                        rectRight = rectRight + slideX;
                        if (rectRight > measuredWidth) {
                            rectRight = measuredWidth;
                        }
                        float fixWidth = rectRight - rectLeft;
                        if (fixWidth < cornerLength * 2) {
                            fixWidth = cornerLength * 2;
                            rectRight = rectLeft + fixWidth;
                        }
                        float fixHeight = fixWidth / aspect;
                        if (fixHeight < cornerLength * 2) {
                            fixHeight = cornerLength * 2;
                            rectRight = rectLeft + (fixHeight * aspect);
                        }
                        if (isTop) {
                            rectBottom = rectTop + fixHeight;
                        } else if (isBottom) {
                            rectTop = rectBottom - fixHeight;
                        } else {
                            float halfExtraHeight = (rectBottom - rectTop - fixHeight) / 2;
                            rectTop = rectTop + halfExtraHeight;
                            rectBottom = rectBottom - halfExtraHeight;
                        }
                        if (rectTop < 0) {
                            rectTop = 0;
                            rectBottom = fixHeight;
                            if (fixHeight > measuredHeight) {
                                rectBottom = measuredHeight;
                            }
                            rectRight = rectLeft + rectBottom * aspect;
                        } else if (rectBottom > measuredHeight) {
                            rectBottom = measuredHeight;
                            rectTop = measuredHeight - fixHeight;
                            if (rectTop < 0) {
                                rectTop = 0;
                            }
                            rectRight = rectLeft + (rectBottom - rectTop) * aspect;
                        }
                        invalidate();
                        downX = moveX;
                        downY = moveY;
                        return true;
                    } else if (isSlideTop) {//拖拽图形上边框
                        rectTop = rectTop + slideY;
                        if (rectTop < 0) {
                            rectTop = 0;
                        }
                        float fixHeight = rectBottom - rectTop;
                        if (fixHeight < cornerLength * 2) {
                            fixHeight = cornerLength * 2;
                            rectTop = rectBottom - fixHeight;
                        }
                        float fixWidth = fixHeight * aspect;
                        if (fixWidth < cornerLength * 2) {
                            fixWidth = cornerLength * 2;
                            rectTop = rectBottom - fixWidth / aspect;
                        }
                        if (isLeft) {
                            rectRight = rectLeft + fixWidth;
                        } else if (isRight) {
                            rectLeft = rectRight - fixWidth;
                        } else {
                            float halfExtraWidth = (rectRight - rectLeft - fixWidth) / 2;
                            rectLeft = rectLeft + halfExtraWidth;
                            rectRight = rectRight - halfExtraWidth;
                        }
                        // On horizontal overflow, the width is clamped to the view, and rectTop is
                        // recomputed from the clamped width so the ratio still holds.
                        if (rectLeft < 0) {
                            rectLeft = 0;
                            rectRight = fixWidth;
                            if (fixWidth > measuredWidth) {
                                rectRight = measuredWidth;
                            }
                            rectTop = rectBottom - rectRight / aspect;
                        } else if (rectRight > measuredWidth) {
                            rectRight = measuredWidth;
                            rectLeft = measuredWidth - fixWidth;
                            if (rectLeft < 0) {
                                rectLeft = 0;
                                fixWidth = measuredWidth;
                            }
                            rectTop = rectBottom - fixWidth / aspect;
                        }
                        invalidate();
                        downX = moveX;
                        downY = moveY;
                        return true;
                    } else if (isSlideBottom) {//拖拽图形下边框
                        rectBottom = rectBottom + slideY;
                        if (rectBottom > measuredHeight) {
                            rectBottom = measuredHeight;
                        }
                        float fixHeight = rectBottom - rectTop;
                        if (fixHeight < cornerLength * 2) {
                            fixHeight = cornerLength * 2;
                            rectBottom = rectTop + fixHeight;
                        }
                        float fixWidth = fixHeight * aspect;
                        if (fixWidth < cornerLength * 2) {
                            fixWidth = cornerLength * 2;
                            rectBottom = rectTop + (fixWidth / aspect);
                        }
                        if (isLeft) {
                            rectRight = rectLeft + fixWidth;
                        } else if (isRight) {
                            rectLeft = rectRight - fixWidth;
                        } else {
                            float halfExtraWidth = (rectRight - rectLeft - fixWidth) / 2;
                            rectLeft = rectLeft + halfExtraWidth;
                            rectRight = rectRight - halfExtraWidth;
                        }
                        if (rectLeft < 0) {
                            rectLeft = 0;
                            rectRight = fixWidth;
                            if (fixWidth > measuredWidth) {
                                rectRight = measuredWidth;
                            }
                            rectBottom = rectTop + rectRight / aspect;
                        } else if (rectRight > measuredWidth) {
                            rectRight = measuredWidth;
                            rectLeft = measuredWidth - fixWidth;
                            if (rectLeft < 0) {
                                rectLeft = 0;
                                fixWidth = measuredWidth;
                            }
                            rectBottom = rectTop + fixWidth / aspect;
                        }
                        invalidate();
                        downX = moveX;
                        downY = moveY;
                    }
                    // Returns true even when no edge has been chosen yet, so free mode is never
                    // reached while aspect is set.
                    return true;
                }
                //自由缩放
                if (isLeft) {
                    rectLeft += slideX;
                    if (rectLeft < 0) {
                        rectLeft = 0;
                    }
                    if (rectLeft > rectRight - (cornerLength * 2)) {
                        rectLeft = rectRight - (cornerLength * 2);
                    }
                } else if (isRight) {
                    rectRight += slideX;
                    if (rectRight > measuredWidth) {
                        rectRight = measuredWidth;
                    }
                    if (rectRight < rectLeft + (cornerLength * 2)) {
                        rectRight = rectLeft + (cornerLength * 2);
                    }
                }
                if (isTop) {
                    rectTop += slideY;
                    if (rectTop < 0) {
                        rectTop = 0;
                    }
                    if (rectTop > rectBottom - (cornerLength * 2)) {
                        rectTop = rectBottom - (cornerLength * 2);
                    }
                } else if (isBottom) {
                    rectBottom += slideY;
                    if (rectBottom > measuredHeight) {
                        rectBottom = measuredHeight;
                    }
                    if (rectBottom < rectTop + (cornerLength * 2)) {
                        rectBottom = rectTop + (cornerLength * 2);
                    }
                }
                invalidate();
                downX = moveX;
                downY = moveY;
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Clearing every flag lets the next gesture reclassify from scratch; if they were
                // kept, old zones would combine with the new ones.
                isLeft = false;
                isRight = false;
                isTop = false;
                isBottom = false;
                isMove = false;
                isSlideLeft = false;
                isSlideRight = false;
                isSlideTop = false;
                isSlideBottom = false;
                break;
        }
        // Returning true for every action keeps the whole gesture delivered to this view.
        return true;
    }

    /**
     * 用于提供裁剪界面各图形左上右下坐标，以供裁剪使用
     * @return 裁剪用的矩形数组
     */
    public float[] getCutArr() {
        // Gives the order left, top, right, bottom in view pixels, as a new array on each call.
        return new float[]{rectLeft, rectTop, rectRight, rectBottom};
    }

    /**
     * 用于获取图形View的宽高，
     * 在图片载入裁剪层进行裁剪前使用，
     * 以确认裁剪图片的大小
     * @return 宽或高
     */
    public int getRectWidth() {
        // Despite the name, this returns the view's measured width captured in initParams, not the
        // shape's width, and 0 before the first measure.
        return measuredWidth;
    }

    public int getRectHeight() {
        return measuredHeight;
    }

    /**
     * 在测量view宽高时初始化图形的宽高及图形的坐标
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtils.i("ShapeView", "onMeasure: ");
        // initParams runs only while measuredWidth is still 0, so later re-measures keep the
        // user's rect; if the first measure reports width 0, it simply runs again next time.
        if (measuredWidth == 0) {
            initParams();
        }
    }

    /**
     * 初始化图形宽高及坐标
     */
    public final void initParams() {
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        cornerLength = 40;
        // This centres a rect of half the view's size. Example: for a 1000x800 view, left 250,
        // right 750, top 200, bottom 600; the fixed cornerLength of 40 sets an 80 px minimum side.
        rectLeft = measuredWidth / 4;
        rectRight = rectLeft + measuredWidth / 2;
        rectTop = measuredHeight / 4;
        rectBottom = rectTop + measuredHeight / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        LogUtils.i("ShapeView", "onDraw: ");
        this.canvas = canvas;
        paint.setStrokeWidth(dp8);
        paint.setColor(shapeColor);
        // Only the two hollow types stroke; every other type fills.
        if (shapeType == Constant.HOLLOW_SQUARE || shapeType == Constant.HOLLOW_CIRCLE) {
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        // The radius comes from the width alone, and the circle sits in the rect's top-left
        // square. rectBottom is then rewritten, so the stored rect becomes square. Example: rect
        // (100,100)-(300,500) gives a circle centred at (200,200) with r=100, and rectBottom
        // becomes 300.
        float mRadius = (rectRight - rectLeft) / 2;
        if (shapeType == Constant.HOLLOW_SQUARE || shapeType == Constant.SOLID_SQUARE) {
            drawSquare(rectLeft, rectTop, rectRight, rectBottom);
        } else if (shapeType == Constant.HOLLOW_CIRCLE || shapeType == Constant.SOLID_CIRCLE) {
            drawCircle(rectLeft + mRadius, rectTop + mRadius, mRadius);
            //为打印图片方便，防止图形大小限制保存图片后效果与界面预览效果不一致，故对定位图形的rect进行强制向右下移动
            rectRight = rectLeft + mRadius * 2;
            rectBottom = rectTop + mRadius * 2;
        }
        // The corner marks are drawn after the shape so they stay on top; this leaves the paint
        // white at width 6.
        drawLine(canvas, rectLeft, rectTop, rectRight, rectBottom);
    }

    //画裁剪框角落的
    public final void drawLine(Canvas canvas, float rectLeft, float rectTop, float rectRight, float rectBottom) {
        paint.setStrokeWidth(6);//白色框的宽度
        paint.setColor(Color.WHITE);//白色
        //左上
        canvas.drawLine(rectLeft - dp3 / 2, rectTop, rectLeft + cornerLength, rectTop, paint);//横线
        canvas.drawLine(rectLeft, rectTop, rectLeft, rectTop + cornerLength, paint);//竖线
        //右上
        canvas.drawLine(rectRight + dp3 / 2, rectTop, rectRight - cornerLength, rectTop, paint);//横线
        canvas.drawLine(rectRight, rectTop, rectRight, rectTop + cornerLength, paint);//竖线
        //左下
        canvas.drawLine(rectLeft, rectBottom, rectLeft, rectBottom - cornerLength, paint);//竖线
        canvas.drawLine(rectLeft - dp3 / 2, rectBottom, rectLeft + cornerLength, rectBottom, paint);//横线
        //右下
        canvas.drawLine(rectRight + dp3 / 2, rectBottom, rectRight - cornerLength, rectBottom, paint);//横线
        canvas.drawLine(rectRight, rectBottom, rectRight, rectBottom - cornerLength, paint);//竖线
    }

    /**
     * 在对应位置画实心或空心的圆
     */
    public void drawCircle(float x, float y, float mRadius) {
        // Uses the canvas stored by onDraw and the paint as currently set, so it is only
        // meaningful during onDraw.
        canvas.drawCircle(x, y, mRadius, paint);
    }

    /**
     * 在对应位置画实心或空心的正方形
     */
    public void drawSquare(float start_x, float start_y, float end_x, float end_y) {
        // Same reliance on the canvas stored by onDraw and the current paint as drawCircle.
        canvas.drawRect(start_x, start_y, end_x, end_y, paint);
    }


    private void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
    }


    public Bitmap getBitmap(){
        return bitmap;
    }

    /**
     * 保存菜单时的动作，保存菜单时执行
     */
    public Bitmap saveBitmap() {
        //同步view的属性到bitmap
        LogUtils.i("ShapeView", "saveBitmap: Width=" + this.getWidth() + ", Height=" + this.getHeight());
        LogUtils.i("ShapeView", "saveBitmap: bitmapWidth=" + bitmapWidth + ", bitmapHeight=" + bitmapHeight);
        // A transparent layer the size of the view, holding only the shape without corner marks;
        // if the view has not been laid out, the width is 0 and Bitmap.createBitmap throws
        // IllegalArgumentException.
        Bitmap layer = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        // The paint style is not set here, so the fill or stroke comes from the last onDraw.
        paint.setColor(shapeColor);
        paint.setStrokeWidth(dp8);

        float mRadius = (rectRight - rectLeft) / 2;
        if (shapeType == Constant.HOLLOW_SQUARE || shapeType == Constant.SOLID_SQUARE) {
            layerCanvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);
        } else if (shapeType == Constant.HOLLOW_CIRCLE || shapeType == Constant.SOLID_CIRCLE) {
            layerCanvas.drawCircle(rectLeft + mRadius, rectTop + mRadius, mRadius, paint);
            //为打印图片方便，防止图形大小限制保存图片后效果与界面预览效果不一致，故对定位图形的rect进行强制向右下移动
            rectRight = rectLeft + mRadius * 2;
            rectBottom = rectTop + mRadius * 2;
        }
        layerCanvas.save();
        //此处的图片同样要修改为原图指定的大小，否则出来的图片大小不一样
        Bitmap scaledBitmap = scaleBitmap(layer, bitmapWidth, bitmapHeight);
        layerCanvas.restore();
        return scaledBitmap;
    }

    /**
     * 提供菜单时更改图形的动作
     *
     * @param shape 图形样式
     * @param color 图形颜色
     */
    public void setShapeView(int shape, int color) {
        // invalidate leads to onDraw, which applies the stroke or fill style and, for circles,
        // squares the rect.
        this.shapeType = shape;
        this.shapeColor = color;
        paint.setColor(shapeColor);
        invalidate();
    }


    /**
     * Must be set, together with bitmapHeight, before saveBitmap; both start at 0.
     */
    public void setBitmapWidth(int bitmapWidth){
        this.bitmapWidth = bitmapWidth;
    }


    public void setBitmapHeight(int bitmapHeight){
        this.bitmapHeight = bitmapHeight;
    }


    /**
     * 复制图形层并缩放到原图指定的大小，使导出的图像与初始的图像尺寸一致
     *
     * @param inBitmap 图形层
     * @param width    目标宽度
     * @param height   目标高度
     * @return 缩放后的图像，inBitmap为空时返回null
     */
    public Bitmap scaleBitmap(Bitmap inBitmap, int width, int height) {
        if (inBitmap == null) {
            return null;
        }
        // The layer is copied by drawing it into a new bitmap with the same size and config. That
        // copy is then scaled with filtering on, and null input returns null before any work.
        Bitmap copy = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap.getHeight(), inBitmap.getConfig());
        Canvas copyCanvas = new Canvas(copy);
        Paint src = new Paint();
        copyCanvas.drawBitmap(inBitmap, 0, 0, src);
        return Bitmap.createScaledBitmap(copy, width, height, true);
    }

}
