/*
 * Receives a watermark template as an intent extra, lists its items, and lets the user select
 * items, type text, choose formats, pick a logo or fill location and weather items. The edited
 * template then goes back to the caller. Tapping a row first marks it selected. interceptWmItem
 * then sends place items to a location list screen, whose result returns through onActivityResult.
 * Other map-data items start a location request and are parked in mGaodeWmItem and mPosition until
 * the callback. Remaining rows go straight to categoryOperate, which shows a text-input or format
 * popup. Saving requires at least one selected item, serializes the template and returns it with
 * result code 1030.
 */
package com.velnovex.xiangji.activities.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.velnovex.xiangji.databinding.ActivityEditWatermarkBinding;
import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.ohter.GaodeData;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.FormatInterface;
import com.velnovex.xiangji.model.watermark_item.IconWmItem;
import com.velnovex.xiangji.model.watermark_item.LogoWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.VerifyWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.BaseGaodeWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.GlideEngine;
import com.velnovex.xiangji.utlis.ImageFileCropEngine;
import com.velnovex.xiangji.utlis.handle.LocationHandle;
import com.velnovex.xiangji.utlis.handle.WeatherSearchQueryHandle;
import com.velnovex.xiangji.utlis.help.WaitHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 水印组装界面
 */
public class EditWatermarkActivity extends BaseActivity<ActivityEditWatermarkBinding> {

    /**
     * 序列化操作 标识
     */
    public int serializeCode;

    /**
     * 水印数据集合
     */
    public List<BaseWmItem> mWmItemList;

    /**
     * WmItem水印项目的Adapter
     */
    public WmItemAdapter mAdapter;

    /**
     * 地图 定位数据对象
     */
    public LocationHandle mLocationHandle;

    /**
     * 地图 天气检索对象
     */
    public WeatherSearchQueryHandle mWeatherSearchQueryHandle;

    /**
     * 传过来的水印模板对象
     */
    public BaseWorkWmTemplate mWorkWmTemplate;

    /**
     * 高德地图装配对象
     */
    public BaseGaodeWmItem mGaodeWmItem;

    /**
     * 高德地图类型-装配对象的位置
     */
    public int mPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_watermark;
    }

    @Override
    public void initData() {
        LogUtils.w(">>>来了编辑");
        initStatusBar(R.color.white, true);
        // initLocation runs before the adapter exists, so a location callback may find mAdapter
        // still null. loadWmItemAdapter must follow initWatermarkData because the adapter wraps
        // mWmItemList.
        BaseWorkWmTemplate template = (BaseWorkWmTemplate) getIntent().getSerializableExtra("toWmAssemblyActivity_BaseWorkWmTemplate");
        initLocation();
        initWatermarkData(template);
        loadWmItemAdapter();
    }

    @Override
    public void initView() {
        //返回
        binding.ivBack.setOnClickListener(v -> finish());
        //保存水印样式按钮
        binding.tvSaveWmBtn.setOnClickListener(view -> {
            // Nothing is saved or returned unless checkTemplate finds a selected item. The
            // template's item code is set to CODE_0 for saving, then setResult puts back the code
            // read at start before the template is sent.
            if (checkTemplate()) {
                //保存选择的item数据
                saveTemplateSerialize();
                setResult(mWorkWmTemplate);
                finish();
            }
        });
    }

    /**
     * 检查数据：确保有选择Item
     */
    public final boolean checkTemplate() {
        // Returns on the first selected item. An empty list, or one with nothing selected, shows
        // the toast and returns false.
        for (BaseWmItem itemData : mWmItemList) {
            if (itemData.isSelect()) {
                return true;
            }
        }
        ToastUtils.showShort("你没有选择任何水印！");
        return false;
    }

    /**
     * 保存选择的 模板Item数据
     */
    public final void saveTemplateSerialize() {
        //改变序列化操作标识
        mWorkWmTemplate.setWmItemCode(WorkWmItemRw.CODE_0);
        // Saving happens only after the code has been switched to CODE_0, so the stored form is
        // written under that code.
        mWorkWmTemplate.saveSerialize();
    }

    /**
     * 返回 模板数据
     */
    public final void setResult(BaseWorkWmTemplate template) {
        Intent intent = new Intent();
        // serializeCode was read in initWatermarkData through getWmItemCode(WorkWmItemRw.CODE_0).
        // This restores it on the returned object after saveTemplateSerialize overwrote it.
        template.setWmItemCode(serializeCode);
        intent.putExtra("wmAssemblyActivity_Return_WorkWmTemplate", template);
        // The caller reads the template from the extra "wmAssemblyActivity_Return_WorkWmTemplate"
        // when the result code is 1030.
        setResult(1030, intent);
    }

    /**
     * 初始化定位
     */
    public final void initLocation() {
        //定位
        mLocationHandle = new LocationHandle(BaseUtils.getContext());
        //定位回调
        mLocationHandle.setLocationResult(aMapLocation -> {
            // Dismisses the wait dialog that interceptWmItem shows before starting location.
            WaitHelper.delWait();
            String city = aMapLocation.getCity();
            // A non-null mGaodeWmItem means a tapped map-data row is waiting for this result.
            // Otherwise the result is applied to every map-data item.
            if (mGaodeWmItem != null) {
                // Weather items need a second asynchronous query by city. mGaodeWmItem is not
                // cleared here, so the weather callback still sees the pending row.
                if (mGaodeWmItem instanceof WeatherWmItem) {
                    //查询天气
                    queryCurWeather(city);
                } else {
                    //设置高德数据
                    GaodeData gaodeData = GaodeData.getGaodeData(aMapLocation);
                    // refreshCurGaodeItem marks the row selected, redraws it, opens its popup and
                    // then clears the pending state.
                    mGaodeWmItem.setGaodeValue(gaodeData);
                    //刷新当前点击的项目
                    refreshCurGaodeItem();
                }
            } else {
                //定位：地址、天气
                refreshAllGetItem(aMapLocation);
                // After the bulk refresh, a weather query is sent. mGaodeWmItem is null, so its
                // result goes to refreshWeatherItem.
                queryCurWeather(city);
            }
        });
        //创建 天气检索 对象
        mWeatherSearchQueryHandle = new WeatherSearchQueryHandle(this);
        //天气检索回调
        mWeatherSearchQueryHandle.setQueryWeatherResult(resultWeather -> {
            // Mirrors the location callback: a pending tapped row gets the weather data and its
            // popup, otherwise every weather item is updated.
            if (mGaodeWmItem != null) {
                mGaodeWmItem.setGaodeValue(GaodeData.getGaodeData(resultWeather));
                //点击：天气
                refreshCurGaodeItem();
            } else {
                //定位：天气
                refreshWeatherItem(resultWeather);
            }
        });
    }

    /**
     * 查询当前城市天气
     */
    public final void queryCurWeather(String city) {
        // With no city the query cannot run, so the pending row is dropped. A later callback then
        // treats the result as a bulk update, and the row keeps its old value.
        if (city == null) {
            ToastUtils.showShort("获取失败，请重试");
            clearGaodeWmItem();
        } else {
            // The result arrives asynchronously in the callback set in initLocation.
            mWeatherSearchQueryHandle.queryCurWeather(city);
        }
    }

    public final void clearGaodeWmItem() {
        // mPosition of -1 together with a null mGaodeWmItem means no tapped row is waiting for
        // location or weather data.
        mGaodeWmItem = null;
        mPosition = -1;
    }

    /**
     * 刷新 当前 点击的 高德数据项目
     */
    public final void refreshCurGaodeItem() {
        // getItemPosition returns a negative index when the item is no longer in the adapter, so
        // the redraw is skipped then. categoryOperate must run before clearGaodeWmItem, because
        // clearing nulls mGaodeWmItem and resets mPosition to -1.
        mGaodeWmItem.setSelect(true);
        int index = mAdapter.getItemPosition(mGaodeWmItem);
        if (index >= 0) {
            mAdapter.notifyItemChanged(index);
        }
        categoryOperate(mGaodeWmItem, mPosition);
        clearGaodeWmItem();
    }

    /**
     * 定位回来后，更新天气项目
     */
    public final void refreshWeatherItem(String weatherValue) {
        // Every weather item in the list gets the same value and is redrawn at its own index.
        // Other items are left untouched.
        for (int i = 0; i < mWmItemList.size(); i++) {
            BaseWmItem itemData = mWmItemList.get(i);
            if (itemData instanceof WeatherWmItem) {
                ((WeatherWmItem) itemData).setWeather(weatherValue);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 刷新 高德数据项目：天气、时间、地点、经纬度等
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshAllGetItem(@NonNull AMapLocation aMapLocation) {
        // One GaodeData built from the fix is shared by all map-data items. The full redraw
        // happens only when at least one such item exists and the adapter has been built.
        GaodeData gaodeData = GaodeData.getGaodeData(aMapLocation);
        boolean isChange = false;
        for (BaseWmItem itemData : mWmItemList) {
            if (itemData instanceof BaseGaodeWmItem) {
                ((BaseGaodeWmItem) itemData).setGaodeValue(gaodeData);
                isChange = true;
            }
        }
        if (mAdapter != null && isChange) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化 模板数据对象
     */
    public final void initWatermarkData(BaseWorkWmTemplate template) {
        this.mWorkWmTemplate = template;
        // The adapter later wraps this same list object, so changing an item and notifying its
        // index is enough to redraw it.
        this.mWmItemList = mWorkWmTemplate != null ? template.getWmItemList() : null;
        this.serializeCode = mWorkWmTemplate.getWmItemCode(WorkWmItemRw.CODE_0);
    }

    /**
     * 加载 WmItem Adapter
     */
    public final void loadWmItemAdapter() {
        mAdapter = new WmItemAdapter(mWmItemList, R.mipmap.wm_card_logo);
        // Clicks on the select button and logo image reach mChildClickListener only after their
        // ids are registered here. Other taps on the row go to mItemClickListener.
        mAdapter.addChildClickViewIds(R.id.iv_select_btn, R.id.iv_logo);
        mAdapter.setOnItemClickListener(mItemClickListener);
        mAdapter.setOnItemChildClickListener(mChildClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvWmItem.setAdapter(mAdapter);
        binding.rvWmItem.setHasFixedSize(true);
        binding.rvWmItem.setLayoutManager(layoutManager);
    }

    /**
     * 子视图点击监听
     */
    @SuppressLint("NonConstantResourceId")
    public final OnItemChildClickListener mChildClickListener = (adapter, view, position) -> {
        // The select button toggles selection, but items whose isFinal is true cannot be changed
        // this way. The logo image opens the gallery for one image cropped to 1:1, and only for
        // LogoWmItem rows.
        BaseWmItem itemData = mAdapter.getItem(position);
        LogUtils.w(">>>走了点击2");
        switch (view.getId()) {
            case R.id.iv_select_btn:
                if (!itemData.isFinal()) {
                    itemData.setSelect(!itemData.isSelect());
                    mAdapter.notifyItemChanged(position);
                }
                break;
            case R.id.iv_logo:
                //水印 Logo 裁剪到 1:1格式
                if (itemData instanceof LogoWmItem) {
                    PictureSelector.create(this)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(new GlideEngine())
                            .setMaxSelectNum(1)
                            .setCropEngine(new ImageFileCropEngine(1, 1))
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // Only the first cropped path is used. It is stored through
                                    // setBaseTitle, and the row is redrawn at the position
                                    // captured when the click happened.
                                    List<String> cutImageList = new ArrayList<>();
                                    for (LocalMedia lm : result) {
                                        String cutPath = lm.getCutPath();
                                        cutImageList.add(cutPath);
                                    }
                                    itemData.setBaseTitle(cutImageList.get(0));
                                    mAdapter.notifyItemChanged(position);
                                }

                                @Override
                                public void onCancel() {
                                    LogUtils.w(">>>走了取消");
                                }
                            });
                }
                break;
        }
    };

    /**
     * Item 点击事件
     */
    public final OnItemClickListener mItemClickListener = (adapter, view, position) -> {
        // Selection is set before interception, so a tapped row stays selected even when its popup
        // is deferred. For example, a tapped WeatherWmItem is selected and location starts.
        // interceptWmItem returns false, and the format popup opens later from
        // refreshCurGaodeItem.
        BaseWmItem itemData = mAdapter.getItem(position);
        //更新选择的 Item
        updateSelectItem(itemData, position);
        //拦截Item
        if (interceptWmItem(itemData, position)) {
            //分类操作
            categoryOperate(itemData, position);
        }
    };

    /**
     * 分类操作
     */
    public final void categoryOperate(BaseWmItem itemData, int position) {
        // StrWmItem is tested first, so a text item gets the input dialog even if it also
        // implements FormatInterface. VerifyWmItem and IconWmItem never get the format list.
        if (itemData instanceof StrWmItem) {
            StrWmItem strWmItem = (StrWmItem) itemData;
            CenterPopupView centerPopupView = getCenterPopupView(strWmItem, position);
            //show 一个自定义输入弹窗
            showInputStrDialog(centerPopupView);
        } else if (itemData instanceof FormatInterface) {
            if (itemData instanceof VerifyWmItem || itemData instanceof IconWmItem) {
                return;
            }
            FormatInterface formatInterface = (FormatInterface) itemData;
            CustomBottomPopupView customBottomPopupView = new CustomBottomPopupView(this, formatInterface);
            //show 格式底部列表弹窗
            showBottomTimeFormatDialog(customBottomPopupView);
        }
    }

    /**
     * 弹窗：CenterPopupView
     */
    public final CenterPopupView getCenterPopupView(StrWmItem strWmItem, int position) {
        // The anonymous popup captures strWmItem and position, so the confirm button writes back
        // to that item and redraws that row.
        return new CenterPopupView(this) {

            @Override
            public int getImplLayoutId() {
                return R.layout.dialog_top_item_content;
            }

            @Override
            public void onCreate() {
                super.onCreate();
                EditText editText = findViewById(R.id.et_input);
                //设置输入源
                setEtValue(editText);
                //取消
                findViewById(R.id.tv_cancel_btn).setOnClickListener(v -> dismiss());
                //确定值
                findViewById(R.id.tv_confirm_btn).setOnClickListener(v -> {
                    // A blank entry returns null from getValue, which shows a toast and leaves the
                    // dialog open for another try.
                    String value = getValue(editText);
                    if (value != null) {
                        //输入值
                        strWmItem.setValue(value);
                        mAdapter.notifyItemChanged(position);
                        dismiss();
                    }
                });
            }

            /**
             * 设置输入源
             */
            public final void setEtValue(EditText editText){
                // The current preview text pre-fills the field; only when it is null is a hint
                // shown. A maxLen of 0 or less adds no length limit. setFilters replaces any
                // existing filters on the field.
                int maxLen = strWmItem.getMaxLen();
                String previewValue = strWmItem.getPreviewValue();
                if (previewValue != null) {
                    editText.setText(previewValue);
                } else {
                    editText.setHint("请输入内容");
                }
                if (maxLen > 0) {
                    InputFilter.LengthFilter inputFilter = new InputFilter.LengthFilter(maxLen);
                    editText.setFilters(new InputFilter[]{inputFilter});
                }
            }

            /**
             * 获取输入值
             */
            public final String getValue(EditText editText){
                // getEtValue turns empty or whitespace-only input into null, which is the signal
                // for the empty-content toast.
                String etValue = getEtValue(editText);
                if (etValue != null) {
                    return etValue;
                }
                ToastUtils.showShort("内容不能为空");
                return null;
            }
        };
    }

    /**
     * 获取输入框内容
     */
    public static String getEtValue(EditText editText) {
        if (editText != null) {
            // Trimming makes input such as three spaces become "", so it counts as empty and the
            // method returns null.
            String etValue = editText.getText().toString().trim();
            if (!"".equals(etValue)) {
                return etValue;
            }
        }
        return null;
    }

    /**
     * 显示自定义弹窗
     */
    public final void showInputStrDialog(CenterPopupView centerPopupView) {
        // Touching outside does not dismiss the popup, so it closes only through the cancel or
        // confirm buttons.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(false)
                .asCustom(centerPopupView)
                .show();
    }

    /**
     * 显示底部列表，展示对应时间格式
     */
    public final void showBottomTimeFormatDialog(CustomBottomPopupView customBottomPopupView) {
        // Dragging is turned off, so the format list closes on a choice or the library's usual
        // dismissal, not by swipe.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .enableDrag(false)
                .asCustom(customBottomPopupView)
                .show();
    }

    /**
     * 返回：地点选择结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 202 is the request code used by interceptWmItem when it opens LocationListActivity, and
        // 203 is the result code expected back with a chosen POI.
        if (data != null && requestCode == 202
                && resultCode == 203
        ) {
            PoiItem poiItem = data.getParcelableExtra("mapActivity_Result_PoiBean");
            updatePlaceWmItem(poiItem);
        }
    }

    /**
     * 更新 PlaceWmItem
     */
    public void updatePlaceWmItem(PoiItem poiItem) {
        // The chosen POI is applied to every map-data item in the list, not only place items.
        // setList then refreshes the whole adapter.
        GaodeData gaodeData = GaodeData.getGaodeData(poiItem);
        for (BaseWmItem wmItem : mWmItemList) {
            if (wmItem instanceof BaseGaodeWmItem) {
                ((BaseGaodeWmItem) wmItem).setGaodeValue(gaodeData);
            }
        }
        mAdapter.setList(mWmItemList);
    }

    /**
     * 拦截Item
     */
    public final boolean interceptWmItem(BaseWmItem itemData, int position) {
        // Returning false means categoryOperate is not called now. Place items wait for the
        // location list screen, and other map-data items wait for the location callback.
        if (itemData instanceof PlaceWmItem) {
            Intent intent = new Intent(this, LocationListActivity.class);
            startActivityForResult(intent, 202);
            return false;
        } else if (itemData instanceof BaseGaodeWmItem) {
            //对高德地图类型统一定位
            WaitHelper.showWait(this);
            mGaodeWmItem = (BaseGaodeWmItem) itemData;
            mPosition = position;
            mLocationHandle.startLocation();
            return false;
        }
        return true;
    }

    /**
     * 更新选择的 Item
     */
    public final void updateSelectItem(@NonNull BaseWmItem itemData, int position) {
        // Only ever turns selection on; deselecting is left to the select button. The row is
        // redrawn only when the flag actually changed.
        if (!itemData.isSelect()) {
            //设置数据为 true，刷新当前项
            itemData.setSelect(true);
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 底部格式列表弹窗
     */
    public class CustomBottomPopupView extends BottomPopupView {

        /**
         * 当前 格式字典列表
         */
        public List<FormatBean> formatList;

        /**
         * 接口：设置格式
         */
        public FormatInterface mFormatInterface;

        /**
         * 底部适配
         */
        public FormatAdapter adapter;

        /**
         * 弱引用actiivity上下文
         */
        public WeakReference<EditWatermarkActivity> mWeakReference;

        /**
         * initData must run before loadFormatAdapter, because the adapter is built on the
         * formatList filled there.
         */
        public CustomBottomPopupView(@NonNull EditWatermarkActivity context,FormatInterface formatInterface) {
            super(context);
            this.mWeakReference = new WeakReference<>(context);
            this.mFormatInterface = formatInterface;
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
            // The RecyclerView is looked up in onCreate, because the popup's layout has been
            // inflated by then. The adapter was already built in the constructor.
            LinearLayoutManager layoutManager = new LinearLayoutManager(EditWatermarkActivity.this, RecyclerView.VERTICAL, false);
            RecyclerView rv_format = findViewById(R.id.rv_format);
            rv_format.setAdapter(adapter);
            rv_format.setHasFixedSize(true);
            rv_format.setLayoutManager(layoutManager);
        }

        /**
         * 初始化数据
         */
        public final void initData() {
            // A fresh list is built each time the popup is created. getPreviewFormats fills it
            // with the item's options, then markUseFormat flags the one in use.
            formatList = new ArrayList<>();
            //按类型添加预览列表
            mFormatInterface.getPreviewFormats(formatList);
            //标记已使用的样式
            mFormatInterface.markUseFormat(formatList);
        }

        /**
         * 加载 FormatAdapter
         */
        public final void loadFormatAdapter() {
            adapter = new FormatAdapter(formatList);
            adapter.setOnItemClickListener(mItemClickListener);
        }

        public final OnItemClickListener mItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer adapter field is named explicitly because the callback parameter is
                // also called adapter.
                FormatBean formatBean = CustomBottomPopupView.this.adapter.getItem(position);
                //更新当前 生成的格式：已选择状态
                setCurFormatSelect(formatBean);
                //更新当前 水印item的格式
                updateCurWmItem(formatBean);
                CustomBottomPopupView.this.dismiss();
            }

            /**
             * 更新当前 生成的格式：已选择状态
             */
            public final void setCurFormatSelect(FormatBean clickFormat) {
                // Keeps a single selection: every format is cleared, then only the clicked one is
                // marked. For example, with three formats and the second clicked, the result is
                // false, true, false.
                for (FormatBean formatBean : formatList) {
                    formatBean.setSelect(false);
                }
                clickFormat.setSelect(true);
            }


            /**
             * 更新当前 水印item的格式
             */
            public final void updateCurWmItem(FormatBean clickFormat) {
                mFormatInterface.setFormat(clickFormat);
                // The cast holds because categoryOperate builds this popup only from BaseWmItem
                // instances that implement FormatInterface. A negative position means the item is
                // no longer in the list, so no redraw happens.
                BaseWmItem wmItem = (BaseWmItem) mFormatInterface;
                int itemPosition = mAdapter.getItemPosition(wmItem);
                if (itemPosition >= 0) {
                    mAdapter.notifyItemChanged(itemPosition);
                }
            }
        };

    }

}
