/*
 * Binds a logo settings panel with three seek bars for size, position and alpha, plus a close
 * icon. On binding, each bar is restored from the sp_logo_setting_info preference store. Every
 * later progress change is then forwarded to the listener, and onSetComplete is reported when a
 * drag ends. Values are only read here, never written back, so persisting them is left to whoever
 * handles the callbacks.
 */
package com.velnovex.xiangji.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.widget.CommonPopupWindow;

public class LogoSettingPopup implements CommonPopupWindow.ViewInterface {

    public Context context;

    public interface OnLogoSettingListener {
        void onSetComplete();

        void onPicSizeChange(int size);

        void onPicPositionChange(int position);

        void onPicAlphaChange(int alpha);

        void onClose();
    }

    /**
     * Only onClose checks this for null. The seek bar handlers call it directly, so a null
     * listener fails on the first progress change.
     */
    public OnLogoSettingListener onLogoSettingListener;

    public LogoSettingPopup(Context context, OnLogoSettingListener onLogoSettingListener) {
        this.context = context;
        this.onLogoSettingListener = onLogoSettingListener;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        SeekBar seekbarPicSize = view.findViewById(R.id.seekbar_pic_size);
        SeekBar seekbarPicPosition = view.findViewById(R.id.seekbar_pic_position);
        SeekBar seekbarPicAlpha = view.findViewById(R.id.seekbar_pic_alpha);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            if (onLogoSettingListener != null) onLogoSettingListener.onClose();
        });

        //回显
        SPUtils spUtils = SPUtils.getInstance("sp_logo_setting_info");
        int picSize = spUtils.getInt("sp_logo_setting_pic_size", 40);//默认40
        int picAlpha = spUtils.getInt("sp_logo_setting_pic_alpha", 255);//默认255
        int picPosition = spUtils.getInt("sp_logo_setting_pic_position", 0);//默认0
        // The listeners are attached only after these setProgress calls, so restoring saved values
        // does not fire any callback.
        seekbarPicSize.setProgress(picSize);
        seekbarPicAlpha.setProgress(picAlpha);
        seekbarPicPosition.setProgress(picPosition);

        seekbarPicSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic progress changes made after this point
                // reach the listener just as drags do. getProgress returns the same value as the
                // progress argument.
                onLogoSettingListener.onPicSizeChange(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The listener sees one completion per drag here, unlike the per-step size
                // callback above.
                onLogoSettingListener.onSetComplete();
            }
        });
        seekbarPicPosition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Follows the same pattern as size: each step calls onPicPositionChange, and the
                // end of a drag calls onSetComplete.
                onLogoSettingListener.onPicPositionChange(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onLogoSettingListener.onSetComplete();
            }
        });
        seekbarPicAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onLogoSettingListener.onPicAlphaChange(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // All three bars report the same onSetComplete, so that callback alone does not
                // tell the listener which setting was adjusted.
                onLogoSettingListener.onSetComplete();
            }
        });
    }
}
