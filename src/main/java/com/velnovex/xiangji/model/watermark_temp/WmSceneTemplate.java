/*
 * Builds and renders the 现场拍照 watermark template. loadBaseItemList creates time, date, place,
 * coordinates, weather, photographer, scene icon and verify items. saveSerialize and
 * fromFileGetDeserializeBean store and restore the template under its own file name.
 * getSpecialWmItem puts the time item in its slot, skips the verify and icon items and turns every
 * other selected item into display lines. parsingTemplate shows those lines in one RecyclerView,
 * sets the verification panel, and reports the view, the time view and the adapter to the
 * inherited mWorkWmParsingResult.
 */
package com.velnovex.xiangji.model.watermark_temp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.watermark.WorkWmItemAdapter;
import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.ohter.WorkWmExif;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.DateWmItem;
import com.velnovex.xiangji.model.watermark_item.IconWmItem;
import com.velnovex.xiangji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;
import com.velnovex.xiangji.model.watermark_item.VerifyWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WmSceneTemplate extends BaseWorkWmTemplate {

  /**
   * This template stores its state in this file, separate from the property templates' files.
   */
  private static final String SERIALIZE_FILE_NAME = "WMSceneTemplate_01.txt";


  @Override
  public void saveSerialize() {
    WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
  }

  @Override
  public WmSceneTemplate fromFileGetDeserializeBean() {
    File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
    // When no saved file exists this returns null and no template is restored.
    if (targetFile.exists()) {
      return WorkWmTemplateSerializeUtils.getDeserialize(targetFile);
    }
    return null;
  }

  @Override public void loadBaseItemList(WorkWmExif data) {
    // Replacing null with an empty WorkWmExif lets both getMill calls below run without a check.
    if (data == null) data = new WorkWmExif();
    wmItemList = new ArrayList<>();
    BaseWmItem<String> baseWmItem;


    //时间
    TimeDateWmItem timeWmItem = new TimeDateWmItem("时间");
    // Time, date, place and weather start selected, while coordinates and photographer start
    // unselected.
    timeWmItem.setSelect(true);
    timeWmItem.setFinal(true);
    timeWmItem.setMill(data.getMill());
    // Time choices are limited to FORMAT_ARR_2, starting on its first entry.
    String[] formats = TimeDateWmItem.FORMAT_ARR_2;
    timeWmItem.setUseFormats(formats);
    timeWmItem.setFormat(new FormatBean<>(formats[0]));
    wmItemList.add(timeWmItem);
    //日期
    DateWmItem dateWmItem = new DateWmItem("日期");
    dateWmItem.setSelect(true);
    dateWmItem.setBaseTitle("日期: ");
    // Date and time share the same mill value from data.
    dateWmItem.setMill(data.getMill());
    dateWmItem.setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR[0]));
    wmItemList.add(dateWmItem);
    //地点
    baseWmItem = new PlaceWmItem("地点", "正在获取...");
    baseWmItem.setSelect(true);
    baseWmItem.setBaseTitle("地点: ");
    wmItemList.add(baseWmItem);
    //经纬度
    LatlonWmItem latlonWmItem = new LatlonWmItem("经纬度", "正在获取...");
    latlonWmItem.setSelect(false);
    latlonWmItem.setLonTitle("经度：");
    latlonWmItem.setLatTitle("纬度：");
    // The coordinates start on the second entry of LatlonWmItem.FORMATS.
    latlonWmItem.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[1]));
    wmItemList.add(latlonWmItem);
    //天气
    baseWmItem = new WeatherWmItem("天气", "正在获取...");
    baseWmItem.setSelect(true);
    baseWmItem.setBaseTitle("天气: ");
    wmItemList.add(baseWmItem);
    //拍摄人
    baseWmItem = new StrWmItem("拍摄人");
    baseWmItem.setSelect(false);
    baseWmItem.setBaseTitle("拍摄人: ");
    wmItemList.add(baseWmItem);
    //现场水印
    IconWmItem iconWmItem = new IconWmItem("现场水印");
    iconWmItem.setFinal(false);
    // The scene icon item borrows the verify item's first format. getSpecialWmItem skips it and
    // parsingTemplate never reads it.
    iconWmItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
    wmItemList.add(iconWmItem);
    //验证水印
    VerifyWmItem verifyWmItem = new VerifyWmItem("验证水印");
    verifyWmItem.setFinal(false);
    verifyWmItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
    wmItemList.add(verifyWmItem);

  }

  @Override
  public void parsingTemplate(Context context) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.wm_scene_1_template, null, false);
    TextView initCurTime = view.findViewById(R.id.tv_cur_time);
    RecyclerView rvTag = view.findViewById(R.id.rv_wm_item);
    LinearLayout llVerify = view.findViewById(R.id.ll_verify);

    //验证水印的选择处理
    List<BaseWmItem> wmItemList = getWmItemList();
    // Only VerifyWmItem entries change llVerify; the scene icon item does not, and with no verify
    // item the layout's visibility stays.
    for (BaseWmItem<?> item : wmItemList) {
      if (item.isSelect()) {
        if (item instanceof VerifyWmItem) {
          String type =
              ((VerifyWmItem) item).getFormat().getFormat()[0];
          // A selected verify item shows the panel when its first format string is empty or equals
          // FORMATS[0][0]. Otherwise, or when it is unselected, the panel is hidden.
          if (TextUtils.isEmpty(type) || type.equals(VerifyWmItem.FORMATS[0][0])) {//如果不是默认水印, 就隐藏
            llVerify.setVisibility(View.VISIBLE);
          } else {
            llVerify.setVisibility(View.GONE);
          }
        }
      } else {//未选中就隐藏
        if (item instanceof VerifyWmItem) llVerify.setVisibility(View.GONE);
      }
    }


    // Recomputed from the current selection, so timeWmItem is null when the time item is
    // unselected.
    SpecialWorkWmItem specialWmItem = getSpecialWmItem();
    List<String> values = specialWmItem.getValues();
    TimeDateWmItem timeWmItem = specialWmItem.getTimeDateWmItem();

    LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    // Every line in values goes to this single adapter, which has its own item layout.
    WorkWmItemAdapter adapterTag = new WorkWmItemAdapter(R.layout.wm_scene_1_item, values);//特殊adapter
    rvTag.setAdapter(adapterTag);
    rvTag.setLayoutManager(layoutManager);


    // The time view gets no text here. It is passed on with timeWmItem, which may be null.
    mWorkWmParsingResult.onResultWmView(view);
    mWorkWmParsingResult.onResultTimeView(initCurTime, timeWmItem);
    mWorkWmParsingResult.onResultWmItemAdapter(adapterTag);

  }


  /**
   * 把wmItemList数据整理到对应的模板数据
   */
  @Override
  public SpecialWorkWmItem getSpecialWmItem() {
    // A new result and list are built on each call, so lines never pile up across calls.
    List<String> values = new ArrayList<>();
    SpecialWorkWmItem specialWmItem = new SpecialWorkWmItem();

    specialWmItem.setValues(values);

    List<BaseWmItem> wmItemList = getWmItemList();
    for (BaseWmItem<?> wmItem : wmItemList) {
      if (wmItem.isSelect()) {
        // TimeDateWmItem is the only type given a slot of its own, because this template has no
        // title or date slot.
        if (wmItem instanceof TimeDateWmItem) {
          specialWmItem.setTimeDateWmItem((TimeDateWmItem) wmItem);
        } else if (wmItem instanceof VerifyWmItem || wmItem instanceof IconWmItem) {
          //验证水印和现场水印不加入列表
        } else {
          // Every other selected item appends its lines to values in list order, and that order
          // becomes the adapter's row order.
          wmItem.loadWmValues(values);
        }
      }
    }


    return specialWmItem;
  }

  @Override
  public String getTitle() {
    return "现场拍照";
  }


}
