/*
 * Baby-information watermark, kept as one template per baby. The save file name embeds the current
 * baby name read from SPUtils, so changing that name changes which saved list is loaded and
 * overwritten. loadBaseItemList builds the default items, and getSpecialWmItem turns the selected
 * ones into text lines plus an optional title. parsingTemplate inflates the layout, toggles the
 * icon and verify views, and hands the view and a list adapter to the parsing-result callback.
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.adapter.watermark.WorkWmItemAdapter;
import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.ohter.WorkWmExif;
import com.velnovex.xiangji.model.watermark_item.BabyZodiacSignsWmItem;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.DateWmItem;
import com.velnovex.xiangji.model.watermark_item.IconWmItem;
import com.velnovex.xiangji.model.watermark_item.InfoWmItem;
import com.velnovex.xiangji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.VerifyWmItem;
import com.velnovex.xiangji.model.watermark_item.lbs.PlaceWmItem;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：宝宝信息水印,一人一个模板
 */
public class WmBabyTemplate extends BaseWorkWmTemplate {
    //序列化
    private static final String SERIALIZE_FILE_NAME = "WMBabyTemplate_";
    private static final String SERIALIZE_FILE_FORMAT = ".txt";

    @Override
    public void saveSerialize() {
        // Built from the same prefix, key and suffix as in fromFileGetDeserializeBean. The two
        // must stay in step, or a saved list will never be read back.
        String fileName = SERIALIZE_FILE_NAME + SPUtils.getInstance().getString("sp_cur_baby_name_value") + SERIALIZE_FILE_FORMAT;
        LogUtils.w(">>>>走了save_" + fileName);
        WorkWmTemplateSerializeUtils.serializeTemplate(this, getTargetFile(fileName));
    }

    @Override
    public WmBabyTemplate fromFileGetDeserializeBean() {
        String fileName = SERIALIZE_FILE_NAME + SPUtils.getInstance().getString("sp_cur_baby_name_value") + SERIALIZE_FILE_FORMAT;
        LogUtils.w(">>>>走了from_" + fileName);
        File file = getTargetFile(fileName);
        // A missing file returns null, which setDeserialize treats as the cue to build the default
        // list.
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

        // Replaces any existing list. getSpecialWmItem emits lines in the order of these adds, so
        // reordering here reorders the rendered watermark.
        wmItemList = new ArrayList<>();

        // Given the verify default format, which parsingTemplate reads as the state in which the
        // icon is visible.
        IconWmItem iconWmItem = new IconWmItem("水印图标");
        iconWmItem.setFinal(false);
        iconWmItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(iconWmItem);

        // getSpecialWmItem picks the title by the item key "标题", the same text passed here, so
        // this label must not change.
        StrWmItem strWmItem = new StrWmItem("标题", "童年时光");
        strWmItem.setFinal(true);
        strWmItem.setValue("童年时光");
        wmItemList.add(strWmItem);

        StrWmItem nameWmItem = new StrWmItem("姓名");
        nameWmItem.setSelect(true);
        nameWmItem.setBaseTitle("宝宝~愿你天天开心");
        wmItemList.add(nameWmItem);

        // getSpecialWmItem skips InfoWmItem, so this item never reaches the rendered line list.
        InfoWmItem birthWmItem = new InfoWmItem("出生日期");
        wmItemList.add(birthWmItem);

        StrWmItem heightWmItem = new StrWmItem("身高");
        heightWmItem.setSelect(false);
        heightWmItem.setBaseTitle("身高: ");
        wmItemList.add(heightWmItem);

        StrWmItem weightWmItem = new StrWmItem("体重");
        weightWmItem.setSelect(false);
        weightWmItem.setBaseTitle("体重: ");
        wmItemList.add(weightWmItem);

        BabyZodiacSignsWmItem wmItem = new BabyZodiacSignsWmItem("星座/生肖");
        wmItem.setSelect(false);
        wmItem.setBaseTitle("兔宝宝");
        wmItem.setFormat(new FormatBean<>(BabyZodiacSignsWmItem.FORMATS[1]));
        wmItemList.add(wmItem);

        DateWmItem dateWmItem = new DateWmItem("时间");
        dateWmItem.setSelect(true);
        dateWmItem.setBaseTitle("");
        // The timestamp comes from the exif, or from a default WorkWmExif when none was given.
        dateWmItem.setMill(workWmExif.getMill());
        dateWmItem.setFormat(new FormatBean<>(DateWmItem.FORMAT_ARR[0]));
        wmItemList.add(dateWmItem);

        PlaceWmItem placeWmItem = new PlaceWmItem("地点", null);
        placeWmItem.setSelect(true);
        placeWmItem.setBaseTitle("地点：");
        wmItemList.add(placeWmItem);

        VerifyWmItem verifyWmItem = new VerifyWmItem("验证水印");
        verifyWmItem.setFinal(false);
        verifyWmItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verifyWmItem);
    }

    @Override
    public void parsingTemplate(Context context) {
        // Inflated without a parent, because the view is passed out through the callback.
        // mWorkWmParsingResult must be set, or the calls at the end cannot run.
        View v = LayoutInflater.from(context).inflate(R.layout.wm_baby_1_template, null, false);
        TextView tv_wm_title = v.findViewById(R.id.tv_wm_title);
        RecyclerView rv_wm_item = v.findViewById(R.id.rv_wm_item);
        ImageView iv_icon = v.findViewById(R.id.iv_icon);
        LinearLayout ll_verify = v.findViewById(R.id.ll_verify);

        for (BaseWmItem baseWmItem : getWmItemList()) {
            if (baseWmItem.isSelect()) {
                // Verify is shown when its first format string is empty or equals
                // VerifyWmItem.FORMATS[0][0]. It is removed (GONE) for any other value, or when
                // the item is unselected.
                if (baseWmItem instanceof VerifyWmItem) {
                    String verify_code = ((VerifyWmItem) baseWmItem).getFormat().getFormat()[0];
                    if (!TextUtils.isEmpty(verify_code) && !verify_code.equals(VerifyWmItem.FORMATS[0][0])) {
                        ll_verify.setVisibility(View.GONE);
                    } else {
                        ll_verify.setVisibility(View.VISIBLE);
                    }
                }
                // The icon uses the same test against the verify default. A non-default value
                // makes it INVISIBLE, so it keeps its space, and an unselected icon leaves the
                // inflated visibility as it is.
                if (baseWmItem instanceof IconWmItem) {
                    String verify_code = ((IconWmItem) baseWmItem).getFormat().getFormat()[0];
                    if (!TextUtils.isEmpty(verify_code) && !verify_code.equals(VerifyWmItem.FORMATS[0][0])) {
                        iv_icon.setVisibility(View.INVISIBLE);
                    } else {
                        iv_icon.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (baseWmItem instanceof VerifyWmItem) {
                    ll_verify.setVisibility(View.GONE);
                }
            }
        }

        SpecialWorkWmItem specialWmItem = getSpecialWmItem();
        List<String> strWmItems = specialWmItem.getValues();
        StrWmItem titleWmItem = specialWmItem.getTitleWmItem();

        // Set only when the title item is selected, since getSpecialWmItem records it only then;
        // otherwise the layout's own text stays.
        if (titleWmItem != null) {
            tv_wm_title.setText(titleWmItem.getPreviewValue());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // The value list from getSpecialWmItem is given to the adapter together with the
        // wm_baby_1_item row layout.
        WorkWmItemAdapter workWmItemAdapter = new WorkWmItemAdapter(R.layout.wm_baby_1_item, strWmItems);
        rv_wm_item.setAdapter(workWmItemAdapter);
        rv_wm_item.setLayoutManager(layoutManager);

        mWorkWmParsingResult.onResultWmView(v);
        // This layout has no separate time view, so both arguments are null.
        mWorkWmParsingResult.onResultTimeView(null, null);
        mWorkWmParsingResult.onResultWmItemAdapter(workWmItemAdapter);
    }

    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        // Selected items other than the title, icon, verify and info items append their text to
        // strings through loadWmValues, in list order. For example, with the defaults the name,
        // time and place items contribute, while height, weight and zodiac start unselected.
        List<String> strings = new ArrayList<>();
        SpecialWorkWmItem spItem = new SpecialWorkWmItem();
        spItem.setValues(strings);

        for (BaseWmItem baseWmItem : getWmItemList()) {
            if (baseWmItem.isSelect()) {
                if ("标题".equals(baseWmItem.getItemKey())) {
                    spItem.setTitleWmItem((StrWmItem) baseWmItem);
                } else if (baseWmItem instanceof IconWmItem) {
                    //不在值里边加属性的
                    continue;
                } else if (baseWmItem instanceof VerifyWmItem) {
                    continue;
                } else if (baseWmItem instanceof InfoWmItem) {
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
        return "宝宝信息水印";
    }
}
