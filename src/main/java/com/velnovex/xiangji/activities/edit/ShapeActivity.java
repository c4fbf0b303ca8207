/*
 * Lets the user place one shape at a time over a picture and merge it into the image. The
 * picture's path comes in the intent. initData decodes it before initView runs, and initView quits
 * early if decoding failed. Picking a shape shows shapeView for indices 0 to 3 or arrowView for
 * ARROW. addShape draws that overlay's layer onto a copy of the current bitmap, and each earlier
 * bitmap is kept whole so step can swap bitmaps back and forth. toSave merges any pending shape,
 * writes a JPEG and returns its path to the caller.
 */
package com.velnovex.xiangji.activities.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.picedit.TextColorAdapter;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.databinding.ActivityShapeBinding;
import com.velnovex.xiangji.model.TextColorBean;
import com.velnovex.xiangji.utlis.BitmapUtils;
import com.velnovex.xiangji.widget.SpacingItemDecorationRight;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 形状: 在图片上画方形、圆形(空心/实心)或箭头
 */
public class ShapeActivity extends BaseActivity<ActivityShapeBinding> {
    /** 形状: 空心方形、空心圆形、实心方形、实心圆形 (同 Constant), 最后一个是箭头 */
    public static final int ARROW = 4;
    /**
     * Source file path; its base name also names the saved output.
     */
    public String imgPath;
    /**
     * Image currently shown. addShape and step replace it with another object instead of drawing
     * into it, so the bitmaps held in undoList and redoList stay unchanged.
     */
    public Bitmap bitmap;
    /**
     * Chosen shape: 0 to 3 go to shapeView as its type, ARROW uses arrowView, and -1 means no
     * overlay is shown.
     */
    public int shape = -1;
    public int color = Color.RED;
    public List<Bitmap> undoList = new ArrayList<>();
    public List<Bitmap> redoList = new ArrayList<>();

    /**
     * Opens the editor with request code 102; on RESULT_OK the result intent carries the saved
     * path under intent_shape_result_path.
     */
    public static void start(Activity act, String imgPath) {
        Intent intent = new Intent(act, ShapeActivity.class);
        intent.putExtra("intent_shape_path", imgPath);
        act.startActivityForResult(intent, 102);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shape;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.black, false);
        imgPath = getIntent().getStringExtra("intent_shape_path");
        // Null when the file cannot be decoded, which initView checks before anything reads the
        // bitmap.
        bitmap = BitmapFactory.decodeFile(imgPath);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(view -> finish());
        if (bitmap == null) {
            ToastUtils.showShort("抱歉，暂不支持该图的编辑，请重新选择图片");
            finish();
            return;
        }
        BitmapUtils.fitSize(binding.rlImg, bitmap);
        binding.imageView.setImageBitmap(bitmap);
        binding.shapeView.setBitmapWidth(bitmap.getWidth());
        binding.shapeView.setBitmapHeight(bitmap.getHeight());
        binding.tvBack.setOnClickListener(view -> selectShape(-1));
        binding.btnComp.setOnClickListener(view -> addShape());
        binding.ivComp.setOnClickListener(view -> toSave());
        // Undo and redo share step; only the order of the two lists differs.
        binding.ivUndo.setOnClickListener(view -> step(undoList, redoList));
        binding.ivRedo.setOnClickListener(view -> step(redoList, undoList));

        // Five icons whose list positions match the shape indices; the last one is ARROW.
        List<Integer> shapes = Arrays.asList(R.mipmap.shape_1, R.mipmap.shape_2, R.mipmap.shape_3, R.mipmap.shape_4, R.mipmap.shape_5);
        BaseQuickAdapter<Integer, BaseViewHolder> shapeAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_water_shape, shapes) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, Integer item) {
                holder.setImageResource(R.id.iv_pic, item);
                // Resource ids differ, so indexOf gives the item's position; only the item
                // matching the selected shape gets the framed background.
                holder.itemView.setBackgroundResource(getData().indexOf(item) == shape ? R.drawable.rect_stork_main_color_4 : 0);
            }
        };
        shapeAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectShape(position);
            // Rebinds every item so the frame moves from the old choice to the new one.
            adapter.notifyDataSetChanged();
        });
        binding.rvShape.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvShape.setAdapter(shapeAdapter);

        TextColorAdapter colorAdapter = new TextColorAdapter(TextColorBean.getTextColorList());
        colorAdapter.setOnItemClickListener(positionIndex -> {
            color = colorAdapter.getTextColorBeanList().get(positionIndex).getColor();
            colorAdapter.positionIndex = positionIndex;
            colorAdapter.notifyDataSetChanged();
            binding.arrowView.setColor(color);
            binding.shapeView.setShapeView(binding.shapeView.shapeType, color);
        });
        binding.rvShapeColor.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(this, 18)));
        binding.rvShapeColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvShapeColor.setAdapter(colorAdapter);
    }

    /**
     * 选中形状, -1 为不画
     */
    public void selectShape(int shape) {
        this.shape = shape;
        binding.arrowView.clear();
        // Example: shape 4 shows only arrowView, shape 2 shows only shapeView set to type 2 in the
        // current color, and -1 hides both.
        binding.arrowView.setVisibility(shape == ARROW ? View.VISIBLE : View.GONE);
        binding.shapeView.setVisibility(shape >= 0 && shape < ARROW ? View.VISIBLE : View.GONE);
        if (shape >= 0 && shape < ARROW) {
            binding.shapeView.setShapeView(shape, color);
        }
    }

    /**
     * 把当前形状画到图片上
     */
    public void addShape() {
        Bitmap layer = null;
        // An arrow yields a layer only once hasArrow reports one; its layer is rendered at the
        // bitmap's pixel size.
        if (shape == ARROW && binding.arrowView.hasArrow()) {
            layer = binding.arrowView.saveBitmap(bitmap.getWidth(), bitmap.getHeight());
        } else if (shape >= 0 && shape < ARROW) {
            layer = binding.shapeView.saveBitmap();
        }
        if (layer != null) {
            // A mutable ARGB_8888 copy takes the layer at the origin, while the untouched old
            // bitmap goes onto the undo list.
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(result).drawBitmap(layer, 0, 0, null);
            undoList.add(bitmap);
            // A new edit starts a new branch, so earlier redo entries no longer apply.
            redoList.clear();
            show(result);
        }
        // Resets the selection whether or not a layer was drawn.
        selectShape(-1);
    }

    /**
     * 撤销 / 重做
     */
    public void step(List<Bitmap> from, List<Bitmap> to) {
        // Example: with undoList [A, B] and C shown, undo moves C onto redoList and shows B,
        // leaving undoList [A]; an empty source list does nothing.
        if (!from.isEmpty()) {
            to.add(bitmap);
            show(from.remove(from.size() - 1));
        }
    }

    public void show(Bitmap bitmap) {
        this.bitmap = bitmap;
        binding.imageView.setImageBitmap(bitmap);
    }

    public void toSave() {
        // Merges a shape still on screen so that it is part of the saved image.
        addShape();
        FileUtils.createOrExistsDir(FileConstant.CAMERA_EDIT_FOLDER);
        // Example: a source named pic.png is saved as pic_shape.jpg in the edit folder.
        File file = new File(FileConstant.CAMERA_EDIT_FOLDER, FileUtils.getFileNameNoExtension(imgPath) + "_shape.jpg");
        BitmapUtils.saveBitmap(file.getAbsolutePath(), bitmap, Bitmap.CompressFormat.JPEG);
        Intent intent = new Intent();
        intent.putExtra("intent_shape_result_path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
