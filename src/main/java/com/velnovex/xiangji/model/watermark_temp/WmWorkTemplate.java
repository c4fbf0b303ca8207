/*
 * Builds, saves and draws the meeting-record watermark template. loadBaseItemList fills wmItemList
 * with the default items in a fixed order, and saveSerialize and fromFileGetDeserializeBean
 * round-trip the whole template through one file under getTargetFile. parsingTemplate inflates the
 * watermark layout and sets the verify row's visibility from the verify item. It then calls
 * getSpecialWmItem to split the selected items into a title and a list of text lines. It hands the
 * view and list adapter to mWorkWmParsingResult, so the item list must be filled and that callback
 * set before it runs.
 */
package com.velnovex.xiangji.model.watermark_temp;

import android.annotation.SuppressLint;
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
import com.velnovex.xiangji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.VerifyWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 会议记录水印模板
 */
public class WmWorkTemplate extends BaseWorkWmTemplate {
    /**
     * Saves and loads both use this name, so changing it means templates saved under the old name
     * are no longer found.
     */
    private static final String SERIALIZE_FILE_NAME = "WMWorkTemplate_01.txt";

    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmWorkTemplate fromFileGetDeserializeBean() {
        // Returns null when nothing has been saved yet, so callers must handle a null template.
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        if (file.exists())
            return WorkWmTemplateSerializeUtils.getDeserialize(file);
        return null;
    }

    @Override
    public void loadBaseItemList(WorkWmExif exifInfo) {
        // A null exif becomes an empty WorkWmExif, so the getMill call below cannot throw.
        if (exifInfo == null) exifInfo = new WorkWmExif();
        //拼出最终的水印item list
        wmItemList = new ArrayList<>();

        // The order of the adds sets the order of the preview rows, because getSpecialWmItem walks
        // the list in order.
        DateWmItem dateTimeItem = new DateWmItem("时间");

        dateTimeItem.setSelect(true);
        dateTimeItem.setBaseTitle("时间：");
        dateTimeItem.setMill(exifInfo.getMill());

        // The first entry of FORMAT_ARR is the default date format; the user can change it later
        // through the item's FormatBean.
        dateTimeItem.setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR[0]));
        wmItemList.add(dateTimeItem);

        BaseWmItem<String> placeWmItem = new PlaceWmItem("地点", null);
        placeWmItem.setSelect(true);
        placeWmItem.setBaseTitle("地点：");

        wmItemList.add(placeWmItem);

        LatlonWmItem latlonWmItem = new LatlonWmItem("经纬度", null);
        latlonWmItem.setSelect(true);
        latlonWmItem.setBaseTitle("经纬度：");
        latlonWmItem.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[0]));

        wmItemList.add(latlonWmItem);

        // The key here must match the literal compared in getSpecialWmItem, which casts the
        // matching item to StrWmItem and shows it as the heading instead of a list row.
        StrWmItem titleWmItem = new StrWmItem("标题", "会议记录");
        //默认打开标题
        titleWmItem.setSelect(true);
        titleWmItem.setValue("会议记录");

        wmItemList.add(titleWmItem);


        // The optional text fields start unselected, so they add nothing to the preview until the
        // user turns them on.
        BaseWmItem<String> themeWmItem = new StrWmItem("会议主题");
        themeWmItem.setSelect(false);
        themeWmItem.setBaseTitle("会议主题: ");

        wmItemList.add(themeWmItem);


        BaseWmItem<String> meetingContentWmItem = new StrWmItem("会议内容");
        meetingContentWmItem.setSelect(false);
        meetingContentWmItem.setBaseTitle("会议内容: ");

        wmItemList.add(meetingContentWmItem);


        BaseWmItem<String> remarkWmItem = new StrWmItem("备注");
        remarkWmItem.setSelect(false);
        remarkWmItem.setBaseTitle("备注: ");

        wmItemList.add(remarkWmItem);


        BaseWmItem<String> photographerWmItem = new StrWmItem("拍摄人");
        photographerWmItem.setSelect(false);
        photographerWmItem.setBaseTitle("拍摄人: ");

        wmItemList.add(photographerWmItem);


        // The verify item never becomes a text row: getSpecialWmItem skips it, and parsingTemplate
        // only uses it to show or hide ll_verify.
        VerifyWmItem verifyItem = new VerifyWmItem("验证水印");
        verifyItem.setFinal(false);
        verifyItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));

        wmItemList.add(verifyItem);
    }

    @Override
    public String getTitle() {
        return "会议记录";
    }

    @Override
    public void parsingTemplate(Context context) {
        // A null root is passed because the view is handed off through mWorkWmParsingResult rather
        // than attached here.
        @SuppressLint("InflateParams") final View wmView = LayoutInflater.from(context).inflate(R.layout.wm_work_1_template, null, false);

        TextView title = wmView.findViewById(R.id.tv_wm_title);
        RecyclerView recyclerView = wmView.findViewById(R.id.rv_wm_item);
        LinearLayout llVerify = wmView.findViewById(R.id.ll_verify);


        // The verify row is shown only when the verify item is selected and its first format
        // string is empty or equals FORMATS[0][0]. Any other format, or an unselected item, hides
        // the row. If the list has no VerifyWmItem, the layout's own visibility stays.
        for (BaseWmItem item : getWmItemList()) {
            if (item.isSelect()) {
                if (item instanceof VerifyWmItem) {
                    String s = ((VerifyWmItem) item).getFormat().getFormat()[0];
                    if (TextUtils.isEmpty(s) || s.equals(VerifyWmItem.FORMATS[0][0])) {
                        llVerify.setVisibility(View.VISIBLE);
                    } else {
                        llVerify.setVisibility(View.GONE);
                    }
                }
            } else {
                if (item instanceof VerifyWmItem) {
                    llVerify.setVisibility(View.GONE);
                }
            }
        }
        // getSpecialWmItem builds a fresh object from the current selection on each call, so the
        // preview reflects the latest toggles.
        SpecialWorkWmItem special = getSpecialWmItem();
        List<String> specialStrs = special.getValues();
        StrWmItem titleWmItem = special.getTitleWmItem();
        // When the title item is unselected, no title is set and the TextView keeps its layout
        // text.
        if (titleWmItem != null) {
            title.setText(titleWmItem.getPreviewValue());
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        WorkWmItemAdapter adapter = new WorkWmItemAdapter(R.layout.wm_work_1_item, specialStrs);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        mWorkWmParsingResult.onResultWmView(wmView);
        // No separate time view is reported, because in this layout the date is one of the list
        // rows.
        mWorkWmParsingResult.onResultTimeView(null, null);
        mWorkWmParsingResult.onResultWmItemAdapter(adapter);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        // This list is shared with specialWmItem, and each selected item appends its lines to it.
        // With the defaults, date, place and lat/lon fill it and the selected title goes to the
        // heading.
        List<String> values = new ArrayList<>();
        SpecialWorkWmItem specialWmItem = new SpecialWorkWmItem();
        specialWmItem.setValues(values);

        for (BaseWmItem item : getWmItemList()) {
            if (item.isSelect()) {
                // The constant comes first, so an item with a null key is not treated as the title
                // and causes no exception.
                if ("标题".equals(item.getItemKey())) {
                    specialWmItem.setTitleWmItem((StrWmItem) item);
                } else if (item instanceof VerifyWmItem) {
                    continue;
                } else {
                    item.loadWmValues(values);

                }
            }
        }

        return specialWmItem;
    }
}
