/*
 * Defines the 打卡水印 watermark template: it builds a default list of seven watermark items, saves
 * and restores itself through a fixed file, and turns the selected items into an inflated view.
 * loadBaseItemList fills the inherited wmItemList. getSpecialWmItem splits the selected items into
 * a time item, a separately shown verify block and a list of text rows. parsingTemplate uses that
 * split to fill a RecyclerView and show or hide the verify block. It then passes the view, the
 * time TextView with its item, and the adapter to the inherited mWorkWmParsingResult callback.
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
import com.velnovex.xiangji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;
import com.velnovex.xiangji.model.watermark_item.VerifyWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.LatlonWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 水印模板 01
 *
 */
public class WmGenericTemplate extends BaseWorkWmTemplate {
    /**
     * saveSerialize and fromFileGetDeserializeBean both resolve this name through getTargetFile,
     * so renaming it means settings saved earlier for this template are no longer found.
     */
    private static final String SERIALIZE_FILE_NAME = "WMGenericTemplate_01.txt";


    /**
     * 序列化当前对象
     */
    @Override
    public void saveSerialize() {
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    /**
     * 获取反序列化后的当前对象
     *
     * @return 返回当前对象，或 null
     */
    @Override
    public WmGenericTemplate fromFileGetDeserializeBean() {
        File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
        // When nothing has been saved yet, the method returns null instead of attempting to read,
        // so callers must handle a null template.
        if (targetFile.exists()) {
            return WorkWmTemplateSerializeUtils.getDeserialize(targetFile);
        }
        return null;
    }

    /**
     * 加载模板中包含的baseitem
     */
    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        // A null argument is replaced by a default WorkWmExif so the getMill calls below always
        // have an object to read from.
        if (null == workWmExif) workWmExif = new WorkWmExif();
        // The list is rebuilt from scratch on each call, discarding earlier items and their
        // selections. The order of additions below is the order in which selected items later
        // become rows.
        wmItemList = new ArrayList<>();
        //时间
        TimeDateWmItem timeDateWmItem = new TimeDateWmItem("时间");
        // The time item gets an empty title; getSpecialWmItem routes it to the separate time view,
        // not to the rows.
        timeDateWmItem.setBaseTitle("");
        timeDateWmItem.setFinal(true);
        // Both the allowed formats and the starting format come from FORMAT_ARR_2, so the initial
        // format is its first entry and is always among the choices.
        timeDateWmItem.setUseFormats(TimeDateWmItem.FORMAT_ARR_2);
        timeDateWmItem.setMill(workWmExif.getMill());
        timeDateWmItem.setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR_2[0]));
        wmItemList.add(timeDateWmItem);

        //日期
        DateWmItem dateWmItem = new DateWmItem("日期");
        // Date, place and longitude/latitude start selected and so appear as rows by default,
        // while note and photographer below start unselected and are left out until chosen.
        dateWmItem.setSelect(true);
        dateWmItem.setBaseTitle("日期: ");
        dateWmItem.setMill(workWmExif.getMill());
        dateWmItem.setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR[0]));
        wmItemList.add(dateWmItem);

        //地点
        BaseWmItem<String> placeWmItem = new PlaceWmItem("地点", "正在获取...");
        placeWmItem.setSelect(true);
        placeWmItem.setBaseTitle("地点: ");
        wmItemList.add(placeWmItem);

        //经纬度
        LatlonWmItem latlonWmItem = new LatlonWmItem("经纬度", "正在获取...");
        latlonWmItem.setSelect(true);
        latlonWmItem.setLonTitle("经度：");
        latlonWmItem.setLatTitle("纬度：");
        // The longitude/latitude item starts with the second entry of LatlonWmItem.FORMATS, not
        // the first.
        latlonWmItem.setFormat(new FormatBean<>(LatlonWmItem.FORMATS[1]));
        wmItemList.add(latlonWmItem);

        //备注
        BaseWmItem<String> noteWmItem = new StrWmItem("备注");
        noteWmItem.setSelect(false);
        noteWmItem.setBaseTitle("备注: ");
        wmItemList.add(noteWmItem);

        //拍摄人
        BaseWmItem<String> phoWmItem = new StrWmItem("拍摄人");
        phoWmItem.setSelect(false);
        phoWmItem.setBaseTitle("拍摄人: ");
        wmItemList.add(phoWmItem);

        //验证水印
        VerifyWmItem verifyWmItem = new VerifyWmItem("验证水印");
        verifyWmItem.setFinal(false);
        // FORMATS[0] holds the first string that parsingTemplate compares against, so a selected
        // verify item starts with its block visible.
        verifyWmItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verifyWmItem);

    }


    @Override
    public String getTitle() {
        return "打卡水印";
    }

    /**
     * 解析当前模板
     */
    @Override
    public void parsingTemplate(Context context) {
        // The layout is inflated with a null root and is not attached, so it carries no container
        // layout params until whoever receives it through the callback adds it somewhere.
        View view = LayoutInflater.from(context).inflate(R.layout.wm_generic_1_template, null, false);
        TextView tvTime = view.findViewById(R.id.tv_cur_time);
        RecyclerView rv = view.findViewById(R.id.rv_wm_item);
        LinearLayout llVerify = view.findViewById(R.id.ll_verify);
        // Only the verify item changes visibility here. If it is selected, the block shows when
        // its format's first string is empty or equals FORMATS[0][0] and is hidden otherwise. If
        // it is unselected, the block is always hidden.
        for (BaseWmItem baseItem : getWmItemList()) {
            if (baseItem.isSelect()) {
                //isSelect
                if (baseItem instanceof VerifyWmItem) {
                    String s = ((VerifyWmItem) baseItem).getFormat().getFormat()[0];
                    if (!(TextUtils.isEmpty(s) || s.equals(VerifyWmItem.FORMATS[0][0]))) {
                        llVerify.setVisibility(View.GONE);
                    } else {
                        llVerify.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (baseItem instanceof VerifyWmItem) {
                    llVerify.setVisibility(View.GONE);
                }

            }

        }


        // Row texts and the time item are derived again on every call, so selection or format
        // changes show up the next time parsingTemplate runs.
        SpecialWorkWmItem wmItem = getSpecialWmItem();
        List<String> values = wmItem.getValues();
        TimeDateWmItem timeDateWmItem = wmItem.getTimeDateWmItem();
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        WorkWmItemAdapter adapter = new WorkWmItemAdapter(R.layout.wm_generic_1_item, values);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
        // mWorkWmParsingResult is used without a null check, so it must be set before this method
        // runs. It receives the view first, then the time view with its item, then the adapter.
        mWorkWmParsingResult.onResultWmView(view);
        mWorkWmParsingResult.onResultTimeView(tvTime, timeDateWmItem);
        mWorkWmParsingResult.onResultWmItemAdapter(adapter);
    }

    /**
     * 得到特殊的wmItem
     */
    @Override
    public SpecialWorkWmItem getSpecialWmItem() {

        // Selected items are walked in list order. A TimeDateWmItem becomes the time item and a
        // VerifyWmItem is skipped. Every other selected item passes values to its loadWmValues, so
        // with the defaults the date, place and longitude/latitude feed the rows. If the time item
        // is unselected, setTimeDateWmItem is never called.
        ArrayList<String> values = new ArrayList<>();
        SpecialWorkWmItem specialWorkWmItem = new SpecialWorkWmItem();
        specialWorkWmItem.setValues(values);
        for (BaseWmItem baseItem : getWmItemList()) {
            if (baseItem.isSelect()) {

                if (baseItem instanceof TimeDateWmItem) {
                    specialWorkWmItem.setTimeDateWmItem((TimeDateWmItem) baseItem);
                } else if (baseItem instanceof VerifyWmItem) {
                    // 验证水印单独显示，不进入列表
                } else {
                    baseItem.loadWmValues(values);
                }

            }

        }

        return specialWorkWmItem;
    }

}
