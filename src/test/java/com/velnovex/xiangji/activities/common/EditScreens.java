package com.velnovex.xiangji.activities.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What the editing screens' tests do as a user: tap rows, type into popups, pick a picture. */
class EditScreens {

    /**
     * Runs every task due now on the main looper without moving its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the logo of the row. PictureSelector drops a tap that comes within 600 ms of its last one
     * (on its static clock, which each test starts anew), so that last tap is put well back first.
     */
    static void tapLogo(View row) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A static field, hence the null target; a minute before the clock's start puts any tap
        // more than 600 ms after it.
        last.setLong(null, -60_000);
        row.findViewById(R.id.iv_logo).performClick();
    }

    /** The row of the list at the item with this key, scrolled into view. */
    static View row(RecyclerView list, List<BaseWmItem> items, String key) {
        // When several items share the key the last one wins; with no match, position stays -1, no
        // holder is found and the call fails.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (key.equals(items.get(i).getItemKey())) position = i;
        }
        list.scrollToPosition(position);
        // Lets the scroll lay out the row before its holder is looked up.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first, the view itself first, then children in order; null when none matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    static String toast() {
        // Runs the looper first, so a toast posted to it has been shown.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : find(toast.getView(), TextView.class).getText().toString();
    }

    /** The XPopup on the screen, or null. */
    static BasePopupView popup(Activity activity) {
        idle();
        // XPopup puts its view into the activity's decor view, so searching there finds it.
        return find(activity.getWindow().getDecorView(), BasePopupView.class);
    }

    /** Types into the text popup and confirms it. */
    static void type(Activity activity, String text) {
        BasePopupView popup = popup(activity);
        ((EditText) popup.findViewById(R.id.et_input)).setText(text);
        popup.findViewById(R.id.tv_confirm_btn).performClick();
        // Lets the popup's check, its dismissal or its toast run before the caller looks.
        idle();
    }

    /** Picks the format at this place of the format popup. */
    static void pickFormat(Activity activity, int position) {
        RecyclerView formats = popup(activity).findViewById(R.id.rv_format);
        // The popup's list lays out its rows only once the looper has run.
        idle();
        formats.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Does what PictureSelector's gallery does once a picture of w x h is picked: crops it with the
     * screen's crop engine (through uCrop) and hands the screen's result listener the cut picture.
     */
    static String pickPicture(FragmentActivity activity, int w, int h) throws Exception {
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A plain picture of w x h written as PNG, the file the crop starts from.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop engine starts the crop from a fragment; commitNow attaches it before that call.
        Fragment gallery = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(gallery, "gallery").commitNow();
        config.cropFileEngine.onStartCrop(gallery, Uri.fromFile(picture),
                Uri.fromFile(new File(activity.getCacheDir(), "cut.jpg")), new ArrayList<>(), Crop.REQUEST_CROP);
        // The intent the crop engine started; running it in UCropActivity writes the cut file.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity uCrop = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        Uri cut = shadowOf(uCrop).getResultIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Marked as cut, so the result listener can use the cut path rather than the original.
        media.setCut(true);
        media.setCutPath(cut.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        config.onResultCallListener.onResult(result);
        idle();
        return cut.getPath();
    }
}
