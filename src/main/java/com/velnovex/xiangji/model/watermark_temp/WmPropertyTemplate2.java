/*
 * Builds and renders the 值班巡查 watermark template, whose display lines are split across two lists
 * and two RecyclerViews. loadBaseItemList creates the default items, and saveSerialize and
 * fromFileGetDeserializeBean store and restore the template under its own file name.
 * getSpecialWmItem keeps the time item aside and routes each other selected item into one of the
 * two lists by its id. parsingTemplate inflates the layout, sets the verification panel from the
 * verify item and binds one adapter per list. It then passes the view, the time view and both
 * adapters to the inherited mWorkWmParsingResult.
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
import com.velnovex.xiangji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;
import com.velnovex.xiangji.model.watermark_item.VerifyWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WmPropertyTemplate2 extends BaseWorkWmTemplate {

  /**
   * This name is distinct from the other templates' files, so this template's saved state never
   * overwrites theirs.
   */
  private static final String SERIALIZE_FILE_NAME = "WMPropertyTemplate_02.txt";

  @Override
  public void saveSerialize() {
    WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
  }

  @Override
  public WmPropertyTemplate2 fromFileGetDeserializeBean() {
    File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
    // A missing file means nothing has been saved, and null is returned.
    if (targetFile.exists()) {
      return WorkWmTemplateSerializeUtils.getDeserialize(targetFile);
    }
    return null;
  }

  @Override public void loadBaseItemList(WorkWmExif data) {
    // A null argument becomes an empty WorkWmExif so that getMill below is always safe to call.
    if (data == null) data = new WorkWmExif();
    wmItemList = new ArrayList<>();
    BaseWmItem<String> baseWmItem;

    //时间
    TimeDateWmItem timeWmItem = new TimeDateWmItem("时间");
    // Time, inspector, inspection type and place start selected, while weather and remark start
    // unselected and stay out of both lists.
    timeWmItem.setSelect(true);
    timeWmItem.setBaseTitle("时间：");
    timeWmItem.setMill(data.getMill());
    // setUseFormats is not called here, unlike in the other two templates, and the starting format
    // is FORMAT_ARR[0].
    timeWmItem.setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR[0]));
    wmItemList.add(timeWmItem);
    //巡检人
    baseWmItem = new StrWmItem("巡检人");
    baseWmItem.setSelect(true);
    baseWmItem.setBaseTitle("巡检人：");
    wmItemList.add(baseWmItem);
    //巡检类型
    baseWmItem = new StrWmItem("巡检类型");
    baseWmItem.setSelect(true);
    baseWmItem.setBaseTitle("巡检类型：");
    wmItemList.add(baseWmItem);
    //地点
    baseWmItem = new PlaceWmItem("地点", "正在获取...");
    baseWmItem.setSelect(true);
    baseWmItem.setBaseTitle("巡检地点: ");
    wmItemList.add(baseWmItem);
    //天气
    baseWmItem = new WeatherWmItem("天气", "正在获取...");
    baseWmItem.setSelect(false);
    baseWmItem.setBaseTitle("天气: ");
    wmItemList.add(baseWmItem);
    //备注
    baseWmItem = new StrWmItem("备注");
    baseWmItem.setSelect(false);
    baseWmItem.setBaseTitle("备注: ");
    wmItemList.add(baseWmItem);
    //验证水印
    VerifyWmItem verifyWmItem = new VerifyWmItem("验证水印");
    verifyWmItem.setFinal(false);
    verifyWmItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
    wmItemList.add(verifyWmItem);

  }

  @Override
  public void parsingTemplate(Context context) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.wm_property_2_template, null, false);
    TextView tvInitCurTime = view.findViewById(R.id.tv_cur_time);
    RecyclerView rvTag1 = view.findViewById(R.id.rv_wm_item_1);
    RecyclerView rvTag2 = view.findViewById(R.id.rv_wm_item_2);
    LinearLayout llVerify = view.findViewById(R.id.ll_verify);

    List<BaseWmItem> wmItemList = getWmItemList();
    // Only a VerifyWmItem affects llVerify, and with none in the list the layout's visibility is
    // left as it is.
    for (BaseWmItem<?> item : wmItemList) {
      if (item.isSelect()) {
        if (item instanceof VerifyWmItem) {
          String type =
              ((VerifyWmItem) item).getFormat().getFormat()[0];
          // While selected, the verify item built by loadBaseItemList carries FORMATS[0], so it
          // passes this test and shows the panel. An unselected one hides it.
          if (TextUtils.isEmpty(type) || type.equals(VerifyWmItem.FORMATS[0][0])) {
            llVerify.setVisibility(View.VISIBLE);
          } else {
            llVerify.setVisibility(View.GONE);
          }
        }
      } else {//未选中就隐藏
        if (item instanceof VerifyWmItem) llVerify.setVisibility(View.GONE);
      }
    }

    // The lists and time slot come from the current selection, so timeDateWmItem is null when the
    // time item is unselected.
    SpecialWorkWmItem specialWmItem = getSpecialWmItem();
    List<String> values1 = specialWmItem.getValues();
    List<String> values2 = specialWmItem.getValues2();
    TimeDateWmItem timeDateWmItem = specialWmItem.getTimeDateWmItem();


    LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    // Each list gets its own adapter with its own item layout, one adapter per RecyclerView.
    WorkWmItemAdapter adapterTag = new WorkWmItemAdapter(R.layout.wm_property_2_item, values1);//特殊adapter
    rvTag1.setAdapter(adapterTag);
    rvTag1.setLayoutManager(layoutManager1);

    LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    WorkWmItemAdapter adapterTag2 = new WorkWmItemAdapter(R.layout.wm_property_2_item_2, values2);//特殊adapter
    rvTag2.setAdapter(adapterTag2);
    rvTag2.setLayoutManager(layoutManager2);

    // This only ever makes the time view visible and never hides it. With no selected time item,
    // the view keeps the visibility the layout gives it.
    if (timeDateWmItem != null) {
      tvInitCurTime.setVisibility(View.VISIBLE);//选中了时间就显示
    }


    // Both adapters are reported, while timeDateWmItem may be null.
    mWorkWmParsingResult.onResultWmView(view);
    mWorkWmParsingResult.onResultTimeView(tvInitCurTime, timeDateWmItem);
    mWorkWmParsingResult.onResultWmItemAdapter(adapterTag);
    mWorkWmParsingResult.onResultWmItemAdapter2(adapterTag2);
  }

  @Override
  public SpecialWorkWmItem getSpecialWmItem() {
    // Fresh lists are created on every call, so repeated calls never append duplicate lines.
    List<String> values1 = new ArrayList<>();
    List<String> values2 = new ArrayList<>();
    SpecialWorkWmItem specialWmItem = new SpecialWorkWmItem();

    specialWmItem.setValues(values1);
    specialWmItem.setValues2(values2);

    List<BaseWmItem> wmItemList = getWmItemList();
    for (BaseWmItem<?> wmItem : wmItemList) {
      if (wmItem.isSelect()) {
        // This template has no title or date slot, so apart from the time item and the skipped
        // verify item, every selected item becomes display lines.
        if (wmItem instanceof TimeDateWmItem) {
          specialWmItem.setTimeDateWmItem((TimeDateWmItem) wmItem);
        } else if (wmItem instanceof VerifyWmItem) {
          //验证水印不加入列表
        } else {

          // An id of 0 sends the item's lines to values1 and any other id sends them to values2,
          // so an item with id 1 shows in the second RecyclerView. loadBaseItemList sets no ids,
          // so the split depends on the ids the items already carry.
          List<String> outValue = wmItem.getId() == 0 ? values1 : values2;
          wmItem.loadWmValues(outValue);
        }
      }
    }

    return specialWmItem;
  }

  @Override
  public String getTitle() {
    return "值班巡查";
  }


}
