/*
 * Opens the mosaic, shape and crop activities in turn on the same striped picture, drives each one
 * with clicks and synthetic touches, then reads the result picture it sets before finishing. Each
 * tool receives the source path under its own extra key and answers with a path under its result
 * key. result() requires that path to lie in the edit folder and decodes it so sizes and pixels
 * can be checked. The asserted sizes show the source is 400 by 200: mosaic keeps width 400, shape
 * keeps height 200, and crop returns the 200 by 100 middle half.
 */
package com.velnovex.xiangji.activities.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.Pictures;
import com.velnovex.xiangji.constant.FileConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The mosaic, shape and crop tools that the picture editor opens: each gives back its result picture. */
@RunWith(RobolectricTestRunner.class)
public class EditToolsTest {

    /**
     * Idling after setup lets work the tool posted, such as loading the picture and laying out its
     * board, finish before the test touches the views.
     */
    private <T extends Activity> T open(Class<T> type, String key, File picture) {
        Intent intent = new Intent().putExtra(key, picture.getAbsolutePath());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Sends down, move and up events 10 ms apart along one horizontal line, the smallest gesture
     * that draws a stroke; on the mosaic board it yields one entry in paths.
     */
    private static void drag(View view, float fromX, float toX, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /**
     * A tool counts as done only when it is finishing with RESULT_OK and the returned path is
     * inside the edit folder; the decoded bitmap is returned so the caller can check size and
     * pixels.
     */
    private static Bitmap result(Activity activity, String key) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap bitmap = BitmapFactory.decodeFile(shadowOf(activity).getResultIntent().getStringExtra(key));
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra(key).startsWith(FileConstant.CAMERA_EDIT_FOLDER));
        return bitmap;
    }

    /**
     * findViewHolderForAdapterPosition needs the item to be laid out, so the positions used must
     * be on screen; idling lets the click's posted updates land.
     */
    private static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mosaicShapeAndCropGiveBackTheirPicture() throws Exception {
        File picture = Pictures.stripes(new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER), "a.png");

        // mosaic: a stroke across the middle, undone and redone
        MosaicActivity mosaic = open(MosaicActivity.class, "intent_mosaic_path", picture);
        View board = mosaic.mosaicView;
        // The stroke runs from the board's centre to three quarters of its width, at half height.
        drag(board, board.getWidth() / 2f, board.getWidth() * 0.75f, board.getHeight() / 2f);
        assertEquals(1, mosaic.mosaicView.paths.size());
        mosaic.binding.ivUndo.performClick();
        assertTrue(mosaic.mosaicView.paths.isEmpty());
        mosaic.binding.ivRedo.performClick();
        assertEquals(1, mosaic.mosaicView.paths.size());
        mosaic.binding.ivComp.performClick();
        assertEquals(400, result(mosaic, "intent_mosaic_result_path").getWidth());

        // shape: a solid green square; undo takes it away, redo brings it back
        ShapeActivity shape = open(ShapeActivity.class, "intent_shape_path", picture);
        Bitmap original = shape.bitmap;
        // Item 2 picks a shape and colour item 4 gives 0xFF46BB36, the same colour index 4 gives
        // the brush in the editor test.
        click(shape.binding.rvShape, 2);
        click(shape.binding.rvShapeColor, 4);
        assertEquals(View.VISIBLE, shape.binding.shapeView.getVisibility());
        assertEquals(0xFF46BB36, shape.binding.shapeView.shapeColor);
        // Applying the shape bakes it into a new bitmap and hides the overlay; undo and redo swap
        // whole bitmap objects, so assertSame checks identity rather than pixels.
        shape.binding.btnComp.performClick();
        Bitmap shaped = shape.bitmap;
        assertNotSame(original, shaped);
        assertEquals(View.GONE, shape.binding.shapeView.getVisibility());
        shape.binding.ivUndo.performClick();
        assertSame(original, shape.bitmap);
        shape.binding.ivRedo.performClick();
        assertSame(shaped, shape.bitmap);
        shape.binding.ivComp.performClick();
        assertEquals(200, result(shape, "intent_shape_result_path").getHeight());

        // crop: the frame starts on the middle half of the picture
        CropActivity crop = open(CropActivity.class, "intent_cut_path", picture);
        // Confirming without moving the frame crops the middle half: 400 by 200 becomes 200 by
        // 100, with columns 2 and 7 checked against the stripe colours at that spot.
        crop.binding.ivComp.performClick();
        Bitmap cropped = result(crop, "intent_cut_result_path");
        assertEquals(200, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        assertTrue(Pictures.isRed(cropped, 2, 50) && Pictures.isBlue(cropped, 7, 50));
    }
}
