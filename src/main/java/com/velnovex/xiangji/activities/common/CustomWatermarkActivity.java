/*
 * Lets the user edit the items of a watermark template in a list, then returns the edited template
 * to the calling fragment. The template arrives as a serializable intent extra, and its item list
 * is shown through WmItemAdapter. A tapped item either goes through an intercept step first (a
 * place picker activity, or a location fix that may chain a weather query) or goes straight to a
 * text-input popup or a format-choice sheet. The location and weather callbacks share mGaodeWmItem
 * and mPosition: when mGaodeWmItem is non-null, one tapped item is waiting for data; when it is
 * null, a result fills every location-based item. Saving serializes the template, puts the code
 * read at start back on it for the result intent, and finishes.
 */
package com.velnovex.xiangji.activities.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velnovex.xiangji.adapter.watermark.FormatAdapter;
import com.velnovex.xiangji.adapter.watermark.WmItemAdapter;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityCustomWatermarkBinding;
import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.ohter.GaodeData;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.FormatInterface;
import com.velnovex.xiangji.model.watermark_item.LogoWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.TitleWmItem;
import com.velnovex.xiangji.model.watermark_item.VerifyWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.BaseGaodeWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.popup.CustomWatermarkPopup;
import com.velnovex.xiangji.popup.PopupHolder;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.GlideEngine;
import com.velnovex.xiangji.utlis.ImageFileCropEngine;
import com.velnovex.xiangji.utlis.handle.LocationHandle;
import com.velnovex.xiangji.utlis.handle.WeatherSearchQueryHandle;
import com.velnovex.xiangji.utlis.help.WaitHelper;
import com.velnovex.xiangji.widget.CenterDialog;
import com.velnovex.xiangji.widget.CommonPopupWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CustomWatermarkActivity extends BaseActivity<ActivityCustomWatermarkBinding> {

    /**
     * Created in initLocation during initData, so it exists before any tap reaches interceptWmItem
     * and calls startLocation.
     */
    public LocationHandle mLocationHandle;

    public WeatherSearchQueryHandle mWeatherSearchQueryHandle;

    /**
     * Row index of the item waiting for location data, or -1 when none is waiting; set together
     * with mGaodeWmItem and reset together in clearGaodeWmItem.
     */
    public int mPosition = -1;

    /**
     * The single location-based item that asked for a fix; null means the next location result is
     * applied to every BaseGaodeWmItem instead.
     */
    public BaseGaodeWmItem mGaodeWmItem;

    public CommonPopupWindow commonPopupWindow;

    public WmItemAdapter mAdapter;

    public BaseWorkWmTemplate mWorkWmTemplate;

    public List<BaseWmItem> mWmItemList;

    /**
     * Code read from the template when the screen opens. setResult writes it back after
     * saveTemplateSerialize has set CODE_0, so the returned template carries this code.
     */
    public int serializeCode;

    /**
     * Base title of a TitleWmItem in the template; with several, the last one in list order wins,
     * and with none it stays null.
     */
    public String wmTitle;

    /**
     * The result goes to the fragment, not to act; act only serves as the intent's context. The
     * fragment receives it under request code 1020.
     */
    public static void startForResult(Fragment fragment, Activity act, BaseWorkWmTemplate workWmTemplate) {
        Intent intent = new Intent(act, CustomWatermarkActivity.class);
        intent.putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", workWmTemplate);
        fragment.startActivityForResult(intent, 1020);
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
        BaseWorkWmTemplate workWmTemplate = (BaseWorkWmTemplate) getIntent().getSerializableExtra("toWmAssemblyActivity_BaseWorkWmTemplate");
        // Order matters: loadWmItemAdapter builds the adapter from mWmItemList, which
        // initWatermarkData sets, so the data step must run first.
        initLocation();
        initWatermarkData(workWmTemplate);
        loadWmItemAdapter();
        List<BaseWmItem> wmItemList = workWmTemplate.getWmItemList();
        // Each TitleWmItem overwrites wmTitle, so the last match is kept.
        for (BaseWmItem wmItem : wmItemList) {
            if (wmItem instanceof TitleWmItem) {
                wmTitle = wmItem.getBaseTitle();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_watermark;
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(view -> finish());

        binding.llAddCustomItem.setOnClickListener(view -> showCustomSetPopup());

        // Both calls change the same template object: it is first saved marked with CODE_0, then
        // setResult replaces that code with serializeCode before the template is put in the
        // result.
        binding.tvSaveWmBtn.setOnClickListener(view -> {
            saveTemplateSerialize();
            setResult(mWorkWmTemplate);
            finish();
        });
    }

    /**
     * 保存被选中的水印模板序列化到本地
     */
    public final void saveTemplateSerialize() {
        mWorkWmTemplate.setWmItemCode(WorkWmItemRw.CODE_0);
        mWorkWmTemplate.saveSerialize();
    }

    /**
     * 给上一个Activity添加传递结果,通过编号确定是否为重新选择的模板进行刷新
     *
     * @param workWmTemplate 点击的
     */
    public final void setResult(BaseWorkWmTemplate workWmTemplate) {
        Intent intent = new Intent();
        workWmTemplate.setWmItemCode(serializeCode);
        intent.putExtra("wmAssemblyActivity_Return_WorkWmTemplate", workWmTemplate);
        setResult(1030, intent);
    }

    /**
     * ▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼
     * 处理地点和天气相关的业务
     */
    public final void initLocation() {
        mLocationHandle = new LocationHandle(BaseUtils.getContext());
        // Runs when a location fix arrives; WaitHelper.delWait closes the wait dialog opened in
        // interceptWmItem.
        mLocationHandle.setLocationResult(amapLocation -> {
            WaitHelper.delWait();
            String city = amapLocation.getCity();
            if (mGaodeWmItem != null) {
                // A weather item needs the city first, so this chains a weather query, and its
                // answer comes back through the weather callback below while mGaodeWmItem is still
                // set.
                if (mGaodeWmItem instanceof WeatherWmItem) {
                    queryCurWeather(city);
                } else {
                    GaodeData mGaodeData = GaodeData.getGaodeData(amapLocation);
                    mGaodeWmItem.setGaodeValue(mGaodeData);
                    refreshCurGaodeItem();
                }
            } else {
                // With no pending item, the fix fills every location-based item and the weather
                // query updates every weather row.
                refreshAllGetItem(amapLocation);
                queryCurWeather(city);
            }
        });
        mWeatherSearchQueryHandle = new WeatherSearchQueryHandle(this);
        // With a pending item, the weather name fills only that item; otherwise refreshWeatherItem
        // updates every WeatherWmItem in the list.
        mWeatherSearchQueryHandle.setQueryWeatherResult(weatherName -> {
            if (mGaodeWmItem != null) {
                GaodeData mGaodeData = GaodeData.getGaodeData(weatherName);
                mGaodeWmItem.setGaodeValue(mGaodeData);
                refreshCurGaodeItem();
            } else {
                refreshWeatherItem(weatherName);
            }

        });
    }

    public final void queryCurWeather(String city) {
        if (city != null)
            mWeatherSearchQueryHandle.queryCurWeather(city);
        else {
            // With no city, a short failure toast is shown and the pending state is cleared, so a
            // later fix is not applied to the old item.
            ToastUtils.showShort("获取失败，请重试");
            clearGaodeWmItem();
        }
    }

    public final void clearGaodeWmItem() {
        mGaodeWmItem = null;
        mPosition = -1;
    }

    /**
     * Marks the pending item selected and redraws its row, found by object lookup in the adapter;
     * a result of -1 skips the redraw. categoryOperate then opens a text or format popup if the
     * item is also a StrWmItem or FormatInterface. The clearing must come last, because
     * categoryOperate still reads mPosition.
     */
    public final void refreshCurGaodeItem() {
        mGaodeWmItem.setSelect(true);
        int position = mAdapter.getItemPosition(mGaodeWmItem);
        if (position >= 0) {
            mAdapter.notifyItemChanged(position);
        }
        categoryOperate(mGaodeWmItem, mPosition);
        clearGaodeWmItem();
    }

    public final void refreshWeatherItem(String weatherName) {
        // The index i is used both for mWmItemList and for the adapter notification, which holds
        // because the adapter was built from this same list in the same order.
        for (int i = 0; i < mWmItemList.size(); i++) {
            BaseWmItem item = mWmItemList.get(i);
            if (item instanceof WeatherWmItem) {
                ((WeatherWmItem) item).setWeather(weatherName);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshAllGetItem(AMapLocation amapLocation) {
        GaodeData mGaodeData = GaodeData.getGaodeData(amapLocation);
        // Collects changes into one full refresh instead of one per row; the refresh is skipped
        // when no item is location-based or the adapter is not built yet.
        boolean isChange = false;
        for (BaseWmItem wmItem : mWmItemList) {
            if (wmItem instanceof BaseGaodeWmItem) {
                ((BaseGaodeWmItem) wmItem).setGaodeValue(mGaodeData);
                if (!isChange) isChange = true;
            }
        }
        if (mAdapter != null && isChange) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 补充完成的信息被选择的信息Id值,相对 mWorkWmTemplate 的表现层的数据，和储存的
     * 实际序列化数据
     */
    public final void initWatermarkData(BaseWorkWmTemplate workWmTemplate) {
        // Must run before loadWmItemAdapter, which reads mWmItemList.
        this.mWorkWmTemplate = workWmTemplate;
        this.mWmItemList = workWmTemplate != null ? workWmTemplate.getWmItemList() : null;
        this.serializeCode = workWmTemplate.getWmItemCode(WorkWmItemRw.CODE_0);
    }

    public final void loadWmItemAdapter() {
        mAdapter = new WmItemAdapter(mWmItemList, R.mipmap.custom_logo);
        // Only views registered here trigger mChildClickListener.
        mAdapter.addChildClickViewIds(R.id.iv_select_btn, R.id.iv_logo);
        mAdapter.setOnItemClickListener(mItemClickListener);
        mAdapter.setOnItemLongClickListener(mItemLongClickListener);
        mAdapter.setOnItemChildClickListener(mChildClickListener);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvWmItem.setAdapter(mAdapter);
        binding.rvWmItem.setHasFixedSize(true);
        binding.rvWmItem.setLayoutManager(mLayoutManager);
    }

    /**
     * 水印项的点击层次结构说明
     * <p>
     * 1.子项操作层：
     * 进入统一的判断结构，并不是水印选中结构，是指单独一类水印操作方式判断逻辑，
     * 比如：标题，自动获取，手动输入，图片，占位符。
     * <p>
     * 2.二次过滤拦截:
     * 水印选中逻辑里面，有逻辑需要进行一次额外的打开页面和二次过滤，过滤完成后，再进行第一次子项操作
     * <p>
     * 3.子项操作获取数据
     * 子项选中操作完成后获数据
     * <p>
     * 4.保存数据到上一层的数据集合中
     */
    public final OnItemClickListener mItemClickListener = (adapter, view, position) -> {
        // The item is marked selected before the intercept check, so a place or location item
        // shows as selected while its picker or fix is pending. Only when interceptWmItem returns
        // true does the popup open at once. For a location item, refreshCurGaodeItem calls
        // categoryOperate later.
        BaseWmItem wmItem = mAdapter.getItem(position);
        updateSelectItem(wmItem, position);
        if (interceptWmItem(wmItem, position)) {
            categoryOperate(wmItem, position);
        }
    };

    /**
     * 更新水印项选中状态
     */
    public final void updateSelectItem(BaseWmItem wmItem, int position) {
        // Only switches selection on, never off; turning it off goes through the iv_select_btn
        // child click.
        if (!wmItem.isSelect()) {
            wmItem.setSelect(true);
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 水印项二次过滤操作　true 执行统一过滤操作，false　中途拦截
     */
    public final boolean interceptWmItem(BaseWmItem wmItem, int position) {
        // PlaceWmItem is tested before the broader BaseGaodeWmItem check, so a place item opens
        // the picker activity rather than a location fix. Its answer returns to onActivityResult
        // under request code 202.
        if (wmItem instanceof PlaceWmItem) {//地址
            Intent intent = new Intent(CustomWatermarkActivity.this, LocationListActivity.class);
            startActivityForResult(intent, 202);
            return false;
        } else if (wmItem instanceof BaseGaodeWmItem) {//高德地图信息
            // The item and its row are stored before the fix starts, so the location callback
            // knows which item to fill; the wait dialog stays up until that callback runs.
            WaitHelper.showWait(this);
            mGaodeWmItem = (BaseGaodeWmItem) wmItem;
            mPosition = position;
            mLocationHandle.startLocation();
            return false;
        }
        return true;
    }

    /**
     * 通过类型一次结构操作水印项
     */
    public final void categoryOperate(BaseWmItem wmItem, int position) {
        // StrWmItem is tested first, so an item that is both a StrWmItem and a FormatInterface
        // gets the text dialog.
        if (wmItem instanceof StrWmItem) {//文本
            showInputStrDialog(getCenterPopupView((StrWmItem) wmItem, position));
        } else if (wmItem instanceof FormatInterface) {//格式化功能实现接口
            if (wmItem instanceof VerifyWmItem) {

            } else {
                FormatInterface formatInterface = (FormatInterface) wmItem;
                showBottomTimeFormatDialog(new CustomBottomPopupView(this, formatInterface));
            }

        }
    }

    public final OnItemLongClickListener mItemLongClickListener = (adapter, view, position) -> {
        BaseWmItem wmItem = mAdapter.getItem(position);
        // Only StrWmItem rows can be deleted; returning true consumes the long press, while other
        // rows return false and leave it unhandled.
        if (wmItem instanceof StrWmItem) {
            CenterDialog dialog = new CenterDialog(this, R.layout.dialog_show_tip, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok}, false);
            dialog.setOnCenterClickListener(
                    (centerDialog, v) -> {
                        if (v.getId() == R.id.dialog_bt_ok) {
                            // Confirming removes the item from the template's list and redraws the
                            // whole list, because every later row shifts up by one.
                            mWorkWmTemplate.getWmItemList().remove(wmItem);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
            dialog.show();
            dialog.setCancelable(false);
            dialog.setText(R.id.dialog_tv_text, "是否删除此项？");
            return true;
        }
        return false;
    };

    @SuppressLint("NonConstantResourceId")
    public final OnItemChildClickListener mChildClickListener = (adapter, view, position) -> {
        BaseWmItem wmItem = mAdapter.getItem(position);
        LogUtils.w(">>>走了点击1");
        switch (view.getId()) {
            case R.id.iv_logo: {
                if (wmItem instanceof LogoWmItem) {
                    // Lets the user pick a single image with cropping; the cropped file path is
                    // stored as the logo item's base title.
                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(new GlideEngine())
                            .setMaxSelectNum(1)
                            .setCropEngine(new ImageFileCropEngine(5, 3))
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    List<String> list = new ArrayList<>();
                                    for (LocalMedia media : result) {
                                        list.add(media.getCutPath());
                                    }
                                    // With a maximum of one selection, the first entry is the
                                    // picked image.
                                    wmItem.setBaseTitle(list.get(0));
                                    mAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onCancel() {
                                    LogUtils.w(">>>走了取消");
                                }
                            });
                }
            }
            break;
            case R.id.iv_select_btn: {
                // Items marked final keep their selection state; other items flip it on each tap
                // of this button.
                if (!wmItem.isFinal()) {
                    wmItem.setSelect(!wmItem.isSelect());
                    mAdapter.notifyItemChanged(position);
                }
            }
            break;
        }
    };

    public final void showCustomSetPopup() {
        commonPopupWindow = PopupHolder.topPopupWindow(mActivity, R.layout.popup_custom_watermark, new CustomWatermarkPopup(new CustomWatermarkPopup.OnCustomWatermarkClickListener() {
            @Override
            public void onCancelClick() {
                // Hides the soft keyboard before dismissing, so it does not stay open over the
                // activity.
                KeyboardUtils.hideSoftInput(commonPopupWindow.getContentView());
                commonPopupWindow.dismiss();
            }

            @Override
            public void onConfirmClick(String title, String content) {
                // A new text item is created already selected, with a full-width colon added to
                // its title for display and the content as its value. It is appended to the end of
                // the template's list.
                StrWmItem mStrWmItem = new StrWmItem(title);
                mStrWmItem.setSelect(true);
                mStrWmItem.setBaseTitle(title + "：");
                mStrWmItem.setValue(content);
                mWorkWmTemplate.getWmItemList().add(mStrWmItem);
                mAdapter.notifyDataSetChanged();
                commonPopupWindow.dismiss();
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    public final void showInputStrDialog(CenterPopupView impl) {
        // Touching outside does not close it, so the dialog closes only through its cancel or
        // confirm button.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(impl)
                .show();
    }

    public final void showBottomTimeFormatDialog(CustomBottomPopupView view) {
        // Dragging is turned off, so the sheet closes only after a format is picked or through the
        // library's other dismiss actions.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .enableDrag(false)
                .asCustom(view)
                .show();
    }


/**
 * ▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼▼
 *  文本输入内容弹窗
 */

    public final CenterPopupView getCenterPopupView(StrWmItem strWmItem, int position) {
        // The anonymous popup captures strWmItem and position. On confirm it writes the trimmed
        // text to the item and redraws the row at the position captured when the popup opened.
        return new CenterPopupView(this) {
            @Override
            public int getImplLayoutId() {
                return R.layout.dialog_top_item_content;
            }

            @Override
            public void onCreate() {
                super.onCreate();
                EditText et = findViewById(R.id.et_input);
                setEtValue(et);
                findViewById(R.id.tv_cancel_btn).setOnClickListener(view -> dismiss());
                findViewById(R.id.tv_confirm_btn).setOnClickListener(view -> {
                    String value = getValue(et);
                    // Blank input keeps the dialog open; getValue has already shown the
                    // empty-content toast.
                    if (value == null) return;
                    strWmItem.setValue(value);
                    mAdapter.notifyItemChanged(position);
                    dismiss();
                });

            }

            public final void setEtValue(EditText et) {
                // The field is prefilled with the preview value if there is one, otherwise it
                // shows a hint. A length filter is added only when maxLen is greater than 0: for
                // maxLen 10, typing stops at 10 characters, and 0 or less sets no limit.
                int maxLen = strWmItem.getMaxLen();
                String previewValue = strWmItem.getPreviewValue();
                if (previewValue != null) {
                    et.setText(previewValue);
                } else {
                    et.setHint("请输入内容");
                }
                if (maxLen > 0) {
                    et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen)});
                }
            }

            public final String getValue(EditText et) {
                String etValue = getEtValue(et);
                if (etValue == null) {
                    ToastUtils.showShort("内容不能为空");
                    return null;
                }
                return etValue;
            }
        };
    }

    @Nullable
    public static String getEtValue(EditText et) {
        if (et != null) {
            String value = et.getText().toString().trim();
            if ("".equals(value)) return null;
            return value;
        }
        return null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the place picker's reply (request 202, result 203, with data) is handled; every
        // other result is ignored.
        if (data == null || requestCode != 202
                || resultCode != 203) return;
        PoiItem bean = data.getParcelableExtra("mapActivity_Result_PoiBean");
        updatePlaceWmItem(bean);
    }

    /**
     * The picked place is applied to every BaseGaodeWmItem, not only the tapped one. setList then
     * refreshes the adapter with the whole list.
     */
    public void updatePlaceWmItem(PoiItem bean) {
        GaodeData mGaodeData = GaodeData.getGaodeData(bean);
        for (BaseWmItem wmItem : mWmItemList) {
            if (wmItem instanceof BaseGaodeWmItem) {
                ((BaseGaodeWmItem) wmItem).setGaodeValue(mGaodeData);
            }
        }
        mAdapter.setList(mWmItemList);
    }

    /**
     * A new sheet is built for each tap with a fresh format list. As an inner class, it reaches
     * the activity's mAdapter directly to redraw the edited row.
     */
    public class CustomBottomPopupView extends BottomPopupView {

        public WeakReference<CustomWatermarkActivity> mWeakReference;

        public FormatInterface mFormatInterface;

        public List<FormatBean> formatList;

        public FormatAdapter adapter;

        public CustomBottomPopupView(@NonNull CustomWatermarkActivity activity, FormatInterface formatInterface) {
            super(activity);
            mWeakReference = new WeakReference<>(activity);
            this.mFormatInterface = formatInterface;
            // initData must run before loadFormatAdapter, because the adapter is built from
            // formatList. Both run in the constructor, so the adapter exists before onCreate
            // attaches it to the RecyclerView.
            initData();
            loadFormatAdapter();
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.dialog_bottom_format_list;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(CustomWatermarkActivity.this, RecyclerView.VERTICAL, false);
            RecyclerView rv = findViewById(R.id.rv_format);
            rv.setAdapter(adapter);
            rv.setHasFixedSize(true);
            rv.setLayoutManager(mLayoutManager);
        }

        public final void initData() {
            formatList = new ArrayList<>();
            // The item first fills the list with its preview formats, then marks the format it
            // currently uses.
            mFormatInterface.getPreviewFormats(formatList);
            mFormatInterface.markUseFormat(formatList);
        }

        public final void loadFormatAdapter() {
            adapter = new FormatAdapter(formatList);
            adapter.setOnItemClickListener(mItemClickListener);
        }

        public final OnItemClickListener mItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // CustomBottomPopupView.this.adapter refers to the sheet's format adapter, not the
                // listener parameter of the same name.
                FormatBean formatBean = CustomBottomPopupView.this.adapter.getItem(position);
                setCurFormatSelect(formatBean);
                updateCurWmItem(formatBean);
                dismiss();
            }

            public final void setCurFormatSelect(FormatBean curBean) {
                // Clears every format before marking the tapped one, so exactly one format is
                // shown as selected.
                for (FormatBean formatBean : formatList) {
                    formatBean.setSelect(false);
                }
                curBean.setSelect(true);
            }

            public final void updateCurWmItem(FormatBean curBean) {
                //更新水印数据
                mFormatInterface.setFormat(curBean);
                //更新水印列表表现
                BaseWmItem baseWmItem = (BaseWmItem) mFormatInterface;
                // The cast holds because this sheet is only built in categoryOperate from a
                // BaseWmItem. The row is found by object lookup, and a result of -1 skips the
                // redraw.
                int position = CustomWatermarkActivity.this.mAdapter.getItemPosition(baseWmItem);
                if (position >= 0) {
                    CustomWatermarkActivity.this.mAdapter.notifyItemChanged(position);
                }
            }

        };
    }
}
