/*
 * Defines the 名片水印 business-card template: a logo item, name, position and phone text items with
 * preset values, and a verify item. loadBaseItemList builds that list. parsingTemplate inflates
 * wm_generic_4_template, loads the logo image with Glide, shows or hides the verify block, and
 * binds the text rows to a RecyclerView. getSpecialWmItem keeps the logo and verify items out of
 * the rows. The results go to the inherited mWorkWmParsingResult callback, and the template
 * persists itself through one fixed file name.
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
import com.bumptech.glide.Glide;
import com.velnovex.xiangji.adapter.watermark.WorkWmItemAdapter;
import com.velnovex.xiangji.model.ohter.FormatBean;
import com.velnovex.xiangji.model.ohter.WorkWmExif;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.LogoWmItem;
import com.velnovex.xiangji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.xiangji.model.watermark_item.StrWmItem;
import com.velnovex.xiangji.model.watermark_item.TimeDateWmItem;
import com.velnovex.xiangji.model.watermark_item.VerifyWmItem;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 模板04 名片水印
 *
 */
public class WmGenericTemplate4 extends BaseWorkWmTemplate {
    /**
     * Shared by saving and loading through getTargetFile, so changing it orphans settings saved
     * before.
     */
    private static final String SERIALIZE_FILE_NAME = "WMGenericTemplate_04.txt";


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
    public WmGenericTemplate4 fromFileGetDeserializeBean() {
        File targetFile = getTargetFile(SERIALIZE_FILE_NAME);
        // A missing file gives null, and callers must then fall back to a freshly loaded item
        // list.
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
        // The list is rebuilt on each call in this order: logo, name, position, phone, verify.
        // Only the three text items can become rows.
        wmItemList = new ArrayList<>();
        LogoWmItem logoItem = new LogoWmItem("图片");
        logoItem.setSelect(true);
        wmItemList.add(logoItem);

        StrWmItem nameItem = new StrWmItem("姓名");
        nameItem.setSelect(true);
        // Name, position and phone start selected with preset values, so the card shows text
        // before the user edits anything.
        nameItem.setValue("小李");
        nameItem.setBaseTitle("姓名: ");
        wmItemList.add(nameItem);

        StrWmItem positionItem = new StrWmItem("职位");
        positionItem.setSelect(true);
        positionItem.setValue("项目经理");
        positionItem.setBaseTitle("职位: ");
        wmItemList.add(positionItem);

        StrWmItem phoneItem = new StrWmItem("电话");
        phoneItem.setSelect(true);
        phoneItem.setValue("13300000000");
        phoneItem.setBaseTitle("电话: ");
        wmItemList.add(phoneItem);

        //验证水印
        VerifyWmItem verifyWmItem = new VerifyWmItem("验证水印");
        verifyWmItem.setFinal(false);
        // FORMATS[0] matches the string parsingTemplate checks, so a selected verify item starts
        // with its block shown.
        verifyWmItem.setFormat(new FormatBean<>(VerifyWmItem.FORMATS[0]));
        wmItemList.add(verifyWmItem);

    }


    @Override
    public String getTitle() {
        return "名片水印";
    }

    /**
     * 解析当前模板
     */
    @Override
    public void parsingTemplate(Context context) {
        // The layout is inflated without a parent; attachment is left to the receiver of
        // onResultWmView.
        View view = LayoutInflater.from(context).inflate(R.layout.wm_generic_4_template, null, false);
        TextView tvTime = view.findViewById(R.id.tv_cur_time);
        RecyclerView rv = view.findViewById(R.id.rv_wm_item);
        LinearLayout llVerify = view.findViewById(R.id.ll_verify);
        ImageView imgLogo = view.findViewById(R.id.iv_logo);//logo
        // Only the verify and logo items act in this loop. Verify visibility follows the same rule
        // as the other templates: selected with an empty first format string or one equal to
        // FORMATS[0][0] shows the block, and anything else hides it.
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
                // For a selected logo item, the image source is the item's base title, not its
                // value. Glide shows wm_card_logo while loading. An unselected logo item is not
                // loaded here, so iv_logo keeps what the layout defines.
                if (baseItem instanceof LogoWmItem) {
                    String baseTitle = baseItem.getBaseTitle();
                    Glide.with(context).load(baseTitle).placeholder(R.mipmap.wm_card_logo).into(
                            imgLogo);
                }

            } else {
                if (baseItem instanceof VerifyWmItem) {
                    llVerify.setVisibility(View.GONE);
                }

            }
        }

        // This template adds no TimeDateWmItem, so getSpecialWmItem never sets a time item, and
        // onResultTimeView receives whatever getTimeDateWmItem returns without one.
        SpecialWorkWmItem wmItem = getSpecialWmItem();
        List<String> values = wmItem.getValues();
        TimeDateWmItem timeDateWmItem = wmItem.getTimeDateWmItem();
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        WorkWmItemAdapter adapter = new WorkWmItemAdapter(R.layout.wm_generic_4_item, values);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
        // The callback is called without a check and must be set first. The order is view, then
        // time view, then adapter.
        mWorkWmParsingResult.onResultWmView(view);
        mWorkWmParsingResult.onResultTimeView(tvTime, timeDateWmItem);
        mWorkWmParsingResult.onResultWmItemAdapter(adapter);


    }

    /**
     * 得到特殊的wmItem
     */
    @Override
    public SpecialWorkWmItem getSpecialWmItem() {
        // Selected items are walked in list order. Logo and verify are excluded because they have
        // their own views, and each other selected item passes values to loadWmValues. With the
        // defaults, the rows come from name, position and phone.
        ArrayList<String> values = new ArrayList<>();
        SpecialWorkWmItem specialWorkWmItem = new SpecialWorkWmItem();
        specialWorkWmItem.setValues(values);
        for (BaseWmItem baseItem : getWmItemList()) {

            if (baseItem.isSelect()) {

                if (baseItem instanceof TimeDateWmItem) {
                    specialWorkWmItem.setTimeDateWmItem((TimeDateWmItem) baseItem);
                } else if (baseItem instanceof VerifyWmItem || baseItem instanceof LogoWmItem) {
                    // 验证水印和logo单独显示，不进入列表
                } else {
                    baseItem.loadWmValues(values);
                }

            }

        }

        return specialWorkWmItem;
    }

}
