/*
 * Custom watermark template saved under one fixed file name shared by every use. It builds a
 * default item list and splits the selected items into a time/date item, shown in its own view,
 * and text lines for a list. The custom layout's logo image is loaded from the logo item, then
 * sized, offset and faded from stored logo settings. Results go out through the parsing-result
 * callback as the root view, the time view with its item, and the adapter.
 */
package com.velnovex.xiangji.model.watermark_temp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.adapter.watermark.WorkWmItemAdapter;
import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.ohter.WorkWmExif;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.DateWmItem;
import com.velnovex.xiangji.model.watermark_item.LogoWmItem;
import com.velnovex.xiangji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;
import com.velnovex.xiangji.model.watermark_item.TitleWmItem;
import com.velnovex.xiangji.model.watermark_item.VerifyWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：自定义水印水印
 */
public class WmCustomTemplate extends BaseWorkWmTemplate {
    //序列化
    public final static String SERIALIZE_FILE_NAME = "WMCustomTemplate_01.txt";

    public WmCustomTemplate() {

    }

    @Override
    public void saveSerialize() {
        // Uses the same constant as fromFileGetDeserializeBean, so each save overwrites the one
        // stored copy.
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(SERIALIZE_FILE_NAME));
    }

    @Override
    public WmCustomTemplate fromFileGetDeserializeBean() {
        File file = getTargetFile(SERIALIZE_FILE_NAME);
        // Null when nothing has been saved yet, which makes setDeserialize build the defaults.
        if (file.exists()) {
            return WorkWmTemplateSerializeUtils.getDeserialize(file);
        }
        return null;
    }

    @Override
    public void loadBaseItemList(WorkWmExif workWmExif) {
        if (workWmExif == null) {
            workWmExif = new WorkWmExif();
        }

        wmItemList = new ArrayList<>();

        // Starts unselected, and getSpecialWmItem skips TitleWmItem even when it is selected, so
        // it adds no line to the list.
        TitleWmItem titleWmItem = new TitleWmItem("custom_title");
        titleWmItem.setSelect(false);
        wmItemList.add(titleWmItem);


        VerifyWmItem verifyWmItem = new VerifyWmItem("验证水印");
        verifyWmItem.setFinal(false);
        verifyWmItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verifyWmItem);

        TimeDateWmItem timeDateWmItem = new TimeDateWmItem("时间");
        timeDateWmItem.setBaseTitle("");
        timeDateWmItem.setFinal(true);
        // Restricted to FORMAT_ARR_2 with its first entry as the default, and stamped with the
        // exif time. When selected, it is handed out with tv_cur_time instead of going into the
        // list.
        timeDateWmItem.setUseFormats(TimeDateWmItem.FORMAT_ARR_2);
        timeDateWmItem.setMill(workWmExif.getMill());
        timeDateWmItem.setFormat(new FormatBean<>(TimeDateWmItem.FORMAT_ARR_2[0]));
        wmItemList.add(timeDateWmItem);

        // Selected by default. parsingTemplate loads this item's base title as the image source
        // into iv_logo.
        LogoWmItem logoWmItem = new LogoWmItem("图片");
        logoWmItem.setSelect(true);
        wmItemList.add(logoWmItem);

        // The item order here sets the line order. With the defaults the list gets the date and
        // then the place, while the unselected shooter name adds nothing.
        DateWmItem dateWmItem = new DateWmItem("日期");
        dateWmItem.setSelect(true);
        dateWmItem.setBaseTitle("日期: ");
        dateWmItem.setMill(workWmExif.getMill());
        dateWmItem.setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR[0]));
        wmItemList.add(dateWmItem);

        PlaceWmItem placeWmItem = new PlaceWmItem("地点", "正在获取...");
        placeWmItem.setSelect(true);
        placeWmItem.setBaseTitle("地点: ");
        wmItemList.add(placeWmItem);

        StrWmItem uname = new StrWmItem("拍摄人");
        uname.setSelect(false);
        uname.setBaseTitle("拍摄人: ");
        wmItemList.add(uname);
    }

    @Override
    public void parsingTemplate(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.wm_custom_template, null, false);
        TextView tv_cur_time = v.findViewById(R.id.tv_cur_time);
        RecyclerView rv_wm_item = v.findViewById(R.id.rv_wm_item);
        ImageView iv_logo = v.findViewById(R.id.iv_logo);
        LinearLayout ll_verify = v.findViewById(R.id.ll_verify);

        for (BaseWmItem baseWmItem : getWmItemList()) {
            if (baseWmItem.isSelect()) {
                if (baseWmItem instanceof VerifyWmItem) {
                    String verify_code = ((VerifyWmItem) baseWmItem).getFormat().getFormat()[0];
                    // Same rule as the verify view of the baby template: VISIBLE for an empty
                    // first format or the VerifyWmItem.FORMATS[0][0] default, GONE for any other
                    // value or when unselected.
                    if (!TextUtils.isEmpty(verify_code) && !verify_code.equals(VerifyWmItem.FORMATS[0][0])) {
                        ll_verify.setVisibility(View.GONE);
                    } else {
                        ll_verify.setVisibility(View.VISIBLE);
                    }
                }
                // A selected logo is shown and loaded with Glide, with R.mipmap.custom_logo as the
                // placeholder. An unselected logo is set to GONE.
                if (baseWmItem instanceof LogoWmItem) {
                    if (baseWmItem.isSelect()) {
                        iv_logo.setVisibility(View.VISIBLE);
                        String value = baseWmItem.getBaseTitle();
                        Glide.with(context).load(value).placeholder(R.mipmap.custom_logo).into(iv_logo);
                    }
                }
            } else {
                if (baseWmItem instanceof VerifyWmItem) {
                    ll_verify.setVisibility(View.GONE);
                }
                if (baseWmItem instanceof LogoWmItem) {
                    iv_logo.setVisibility(View.GONE);
                }
            }
        }


        // Logo offset in dp, 0 when the setting is absent.
        int positionPadding = SPUtils.getInstance("sp_logo_setting_info").getInt("sp_logo_setting_pic_position", 0);
        // The size setting is scaled against 40. The default 40 gives 1.0, that is 100 by 60 dp,
        // and a stored 60 gives 1.5, that is 150 by 90 dp, before dip2px converts to pixels.
        float viewSize = ((float) SPUtils.getInstance("sp_logo_setting_info").getInt("sp_logo_setting_pic_size", 40)) / 40;
        // The cast needs iv_logo to sit inside a LinearLayout in wm_custom_template.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_logo.getLayoutParams();
        params.width = DensityUtil.dip2px(context, 100f * viewSize);
        params.height = DensityUtil.dip2px(context, 60f * viewSize);
        params.setMarginStart(DensityUtil.dip2px(context, positionPadding));
        iv_logo.setLayoutParams(params);
        // Alpha is on ImageView's 0 to 255 scale; the default, 255, is fully opaque.
        iv_logo.setImageAlpha(SPUtils.getInstance("sp_logo_setting_info").getInt("sp_logo_setting_pic_alpha", 255));

        SpecialWorkWmItem specialWmItem = getSpecialWmItem();
        List<String> strWmItems = specialWmItem.getValues();
        // Holds the time item only if it was selected, and is passed along with tv_cur_time below.
        TimeDateWmItem timeDateWmItem = specialWmItem.getTimeDateWmItem();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        WorkWmItemAdapter workWmItemAdapter = new WorkWmItemAdapter(R.layout.wm_custom_item, strWmItems);
        rv_wm_item.setAdapter(workWmItemAdapter);
        rv_wm_item.setLayoutManager(layoutManager);

        // The callback order is root view, then time view, then adapter.
        mWorkWmParsingResult.onResultWmView(v);
        mWorkWmParsingResult.onResultTimeView(tv_cur_time, timeDateWmItem);
        mWorkWmParsingResult.onResultWmItemAdapter(workWmItemAdapter);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        List<String> strings = new ArrayList<>();
        SpecialWorkWmItem spItem = new SpecialWorkWmItem();
        spItem.setValues(strings);

        // Selected items go one of three ways. The time/date item is kept aside, title, logo and
        // verify items are dropped, and all others append their lines to strings through
        // loadWmValues.
        for (BaseWmItem baseWmItem : getWmItemList()) {
            if (baseWmItem.isSelect()) {
                if (baseWmItem instanceof TimeDateWmItem) {
                    spItem.setTimeDateWmItem((TimeDateWmItem) baseWmItem);
                } else if (baseWmItem instanceof TitleWmItem) {
                    continue;
                } else if (baseWmItem instanceof LogoWmItem) {
                    continue;
                } else if (baseWmItem instanceof VerifyWmItem) {
                    continue;
                } else {
                    baseWmItem.loadWmValues(strings);
                }
            }
        }
        return spItem;
    }

    @Override
    public String getTitle() {
        return "自定义水印";
    }
}
