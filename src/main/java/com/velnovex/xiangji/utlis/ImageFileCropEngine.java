/*
 * Plugs uCrop into PictureSelector's crop step, using the aspect ratio given at construction.
 */
package com.velnovex.xiangji.utlis;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

/**
 * PictureSelector 的裁剪引擎: 交给 uCrop 按比例裁剪
 */
public class ImageFileCropEngine implements CropFileEngine {

    public float aspectRatioX;
    public float aspectRatioY;

    public ImageFileCropEngine(float aspectRatioX, float aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // Passing both the Activity and the Fragment sends the crop result back to the fragment
        // under requestCode. The ratio fields are read on each start, so changing them affects
        // later crops.
        UCrop.of(srcUri, destinationUri, dataSource)
                .withAspectRatio(aspectRatioX, aspectRatioY)
                .start(fragment.requireActivity(), fragment, requestCode);
    }
}
