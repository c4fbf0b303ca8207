/*
 * Builds a construction-record watermark template. It creates a default list of watermark items,
 * saves and restores the template through WorkWmTemplateSerializeUtils, and turns the selected
 * items into an inflated watermark view. loadBaseItemList fills the inherited wmItemList.
 * getSpecialWmItem walks the selected items, keeps the time item aside, skips the verify item, and
 * writes every other item's text into one of two lists chosen by item id. parsingTemplate calls
 * getSpecialWmItem, binds those lists to two RecyclerViews and passes the results to
 * mWorkWmParsingResult, so the item list must be loaded or restored first.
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
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.WeatherWmItem;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WmEngineeringTemplate extends BaseWorkWmTemplate {

    /**
     * Name of this template's serialized file; WmEngineeringTemplate2 passes a different name to
     * getTargetFile, so the two templates are not saved under the same name.
     */
    private static final String SERIALIZE_FILE_NAME = "WMEngineeringTemplate_01.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmEngineeringTemplate fromFileGetDeserializeBean() {
        // Returns null when nothing has been saved yet, so callers must check for null and fall
        // back to a freshly loaded template.
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        if (file.exists()) {
            return WorkWmTemplateSerializeUtils.getDeserialize(file);
        }
        return null;
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        // A null exif is replaced by an empty WorkWmExif so getMill below can still be called; the
        // time item then gets that object's default mill.
        if (workWmExif == null) {
            workWmExif = new WorkWmExif();
        }

        // Always starts a new list, so calling this again discards any items, selections or values
        // held before, including ones restored from a file.
        wmItemList = new ArrayList<>();

        TimeDateWmItem timeDateWmItem = new TimeDateWmItem("时间");
        timeDateWmItem.setSelect(true);
        timeDateWmItem.setBaseTitle("时间：");
        timeDateWmItem.setMill(workWmExif.getMill());
        timeDateWmItem.setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR[0]));
        wmItemList.add(timeDateWmItem);

        // Place starts with a placeholder value until location text replaces it; weather and
        // coordinates below use the same placeholder.
        BaseWmItem<String> placeItem = new PlaceWmItem("地点", "正在获取...");
        placeItem.setSelect(true);
        placeItem.setBaseTitle("地点: ");
        wmItemList.add(placeItem);

        BaseWmItem<String> projectName = new StrWmItem("工程名称");
        projectName.setSelect(true);
        projectName.setBaseTitle("工程名称：");
        wmItemList.add(projectName);

        BaseWmItem<String> siteWmItem = new StrWmItem("施工区域");
        siteWmItem.setSelect(true);
        siteWmItem.setBaseTitle("施工区域：");
        wmItemList.add(siteWmItem);

        BaseWmItem<String> basePersonInCharge = new StrWmItem("施工负责人");
        basePersonInCharge.setSelect(true);
        basePersonInCharge.setBaseTitle("施工负责人：");
        wmItemList.add(basePersonInCharge);

        BaseWmItem<String> contents = new StrWmItem("施工内容");
        contents.setBaseTitle("施工内容: ");
        contents.setSelect(true);
        wmItemList.add(contents);

        BaseWmItem<String> remark = new StrWmItem("备注");
        // Remark, weather, coordinates and photographer start unselected, so getSpecialWmItem
        // skips them until they are turned on.
        remark.setSelect(false);
        remark.setBaseTitle("备注: ");
        wmItemList.add(remark);
        //lbs
        BaseWmItem<String> weatherItem = new WeatherWmItem("天气", "正在获取...");
        weatherItem.setSelect(false);
        weatherItem.setBaseTitle("天气: ");
        wmItemList.add(weatherItem);

        LatlonWmItem latlonWmItem = new LatlonWmItem("经纬度", "正在获取...");
        latlonWmItem.setSelect(false);
        latlonWmItem.setLatTitle("纬度: ");
        latlonWmItem.setLonTitle("经度: ");
        latlonWmItem.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[0]));
        wmItemList.add(latlonWmItem);

        BaseWmItem<String> photographer = new StrWmItem("拍摄人");
        photographer.setSelect(false);
        photographer.setBaseTitle("拍摄人: ");
        wmItemList.add(photographer);

        BaseWmItem<String> constructionUnitItem = new StrWmItem("施工单位");
        constructionUnitItem.setSelect(true);
        constructionUnitItem.setBaseTitle("施工单位: ");
        // Id 1 sends this item's text to values2 and so to the second RecyclerView. All four unit
        // items use it, while items with id 0 go to the first list.
        constructionUnitItem.setId(1);
        wmItemList.add(constructionUnitItem);

        BaseWmItem<String> constructUnitItem = new StrWmItem("建设单位");
        constructUnitItem.setSelect(true);
        constructUnitItem.setBaseTitle("建设单位: ");
        constructUnitItem.setId(1);
        wmItemList.add(constructUnitItem);

        BaseWmItem<String> designUnitItem = new StrWmItem("设计单位");
        designUnitItem.setSelect(true);
        designUnitItem.setBaseTitle("设计单位:");
        designUnitItem.setId(1);
        wmItemList.add(designUnitItem);

        BaseWmItem<String> observeUnitItem = new StrWmItem("勘察单位");
        observeUnitItem.setSelect(true);
        observeUnitItem.setBaseTitle("勘察单位: ");
        observeUnitItem.setId(1);
        wmItemList.add(observeUnitItem);

        // Its selection is never set here, so it keeps BaseWmItem's default; it adds no text and
        // only drives the ll_verify block's visibility.
        VerifyWmItem verifyWmItem = new VerifyWmItem("验证水印");
        verifyWmItem.setFinal(false);
        verifyWmItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verifyWmItem);
    }

    @Override
    public void parsingTemplate(Context context) {
        // Inflated with no parent and attachToRoot false, so the view stays detached until the
        // receiver of onResultWmView places it.
        View wm_temp_view = LayoutInflater.from(context).inflate(R.layout.wm_engineering_1_template, null, false);
        final TextView curTimeTv = wm_temp_view.findViewById(R.id.tv_cur_time);
        RecyclerView recyclerView1 = wm_temp_view.findViewById(R.id.rv_wm_item_1);
        RecyclerView recyclerView2 = wm_temp_view.findViewById(R.id.rv_wm_item_2);

        LinearLayout llVerify = wm_temp_view.findViewById(R.id.ll_verify);
        // Only VerifyWmItem entries touch ll_verify. It is shown when the item is selected and its
        // first format string is empty or equals FORMATS[0][0], and hidden otherwise. With no
        // verify item the layout's own visibility stays; with several, the last one decides.
        for (BaseWmItem wmItem : getWmItemList()) {
            if (wmItem.isSelect()) {
                if (wmItem instanceof VerifyWmItem) {
                    String value = ((VerifyWmItem) wmItem).getFormat().getFormat()[0];
                    if (TextUtils.isEmpty(value) || value.equals(VerifyWmItem.FORMATS[0][0])) {
                        llVerify.setVisibility(View.VISIBLE);
                    } else {
                        llVerify.setVisibility(View.GONE);
                    }
                }
            } else {
                if (wmItem instanceof VerifyWmItem) {
                    llVerify.setVisibility(View.GONE);
                }
            }
        }

        SpecialWorkWmItem specialItem = getSpecialWmItem();
        // getSpecialWmItem builds new lists on each call, so the adapters receive the values as
        // they are now.
        final List<String> itemValues = specialItem.getValues();
        final List<String> values2 = specialItem.getValues2();
        final TimeDateWmItem timeDateItem = specialItem.getTimeDateWmItem();

        final LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        final WorkWmItemAdapter wmItemAdapter1 = new WorkWmItemAdapter(R.layout.wm_engineering_1_item, itemValues);
        recyclerView1.setAdapter(wmItemAdapter1);
        recyclerView1.setLayoutManager(layoutManager1);

        final LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        final WorkWmItemAdapter wmItemAdapter2 = new WorkWmItemAdapter(R.layout.wm_engineering_1_item_2, values2);
        recyclerView2.setAdapter(wmItemAdapter2);
        recyclerView2.setLayoutManager(layoutManager2);

        // The time view is only ever made visible here. With no selected time item it keeps the
        // layout's visibility, and null is passed along with it.
        if (timeDateItem != null) {
            curTimeTv.setVisibility(View.VISIBLE);
        }

        // mWorkWmParsingResult must be non-null by now, or these calls throw NullPointerException.
        mWorkWmParsingResult.onResultWmView(wm_temp_view);
        mWorkWmParsingResult.onResultTimeView(curTimeTv, timeDateItem);
        mWorkWmParsingResult.onResultWmItemAdapter(wmItemAdapter1);
        mWorkWmParsingResult.onResultWmItemAdapter2(wmItemAdapter2);
    }


    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        // With the loadBaseItemList defaults, the time item goes to setTimeDateWmItem and the four
        // unit items load into values2. The other selected text items load into values if their id
        // is 0, and the four unselected items are skipped.
        ArrayList<String> values = new ArrayList<>();
        ArrayList<String> values2 = new ArrayList<>();
        final SpecialWorkWmItem specialItem = new SpecialWorkWmItem();
        specialItem.setValues(values);
        specialItem.setValues2(values2);

        for (BaseWmItem wmItem : getWmItemList()) {
            if (!wmItem.isSelect()) {
                continue;
            }
            if (wmItem instanceof TimeDateWmItem) {
                specialItem.setTimeDateWmItem((TimeDateWmItem) wmItem);
            } else if (wmItem instanceof VerifyWmItem) {
                // verify item adds no text values
            } else {
                // Any id other than 0, not only 1, routes to values2; loadWmValues appends the
                // item's own strings to the chosen list.
                wmItem.loadWmValues(wmItem.getId()==0?values:values2);
            }
        }
        return specialItem;
    }

    @Override
    public String getTitle() {
        return "施工记录";
    }
}
