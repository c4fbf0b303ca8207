/*
 * Seeds the database with the built-in watermark templates on first use. initWatermarkTemp returns
 * at once if the DAO's work list already has rows; otherwise it builds 11 rows through addTemplate
 * and inserts them together. Each row records a tab name from TYPE_STR, the template's title, an
 * icon resource and the serialized template.
 */
package com.velnovex.xiangji.model;

import com.blankj.utilcode.util.ConvertUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.WatermarkTempBean;
import com.velnovex.xiangji.database.WatermarkTempDao;
import com.velnovex.xiangji.model.ohter.WorkWmExif;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmCustomTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmEngineeringTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmEngineeringTemplate2;
import com.velnovex.xiangji.model.watermark_temp.WmGenericTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmGenericTemplate3;
import com.velnovex.xiangji.model.watermark_temp.WmGenericTemplate4;
import com.velnovex.xiangji.model.watermark_temp.WmPropertyTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmPropertyTemplate2;
import com.velnovex.xiangji.model.watermark_temp.WmSceneTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmWorkTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 内置水印模板
 */
public class WatermarkManage {

    /**
     * 水印类型, 即水印选择弹窗的标签
     */
    public static final String[] TYPE_STR = {"通用", "工程", "物业", "工作", "宝宝", "自定义"};

    /**
     * 第一次使用时把内置模板写入数据库
     */
    public static void initWatermarkTemp() {
        // Opened through the application context from BaseUtils, so this works without an
        // Activity.
        WatermarkTempDao dao = AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao();
        // Any existing row skips the whole seed. A second launch finds the 11 rows and inserts
        // nothing, so duplicates are never written.
        if (!dao.getWorkList().isEmpty()) {
            return;
        }
        // The TYPE_STR index chooses the tab: 0 receives three templates, 1, 2 and 3 receive two
        // each, and 4 and 5 receive one each.
        List<WatermarkTempBean> list = new ArrayList<>();
        addTemplate(list, TYPE_STR[0], R.mipmap.wm_generic_1_icon, new WmGenericTemplate());
        addTemplate(list, TYPE_STR[0], R.mipmap.wm_generic_3_icon, new WmGenericTemplate3());
        addTemplate(list, TYPE_STR[0], R.mipmap.wm_generic_4_icon, new WmGenericTemplate4());
        addTemplate(list, TYPE_STR[1], R.mipmap.wm_engineering_1_icon, new WmEngineeringTemplate());
        addTemplate(list, TYPE_STR[1], R.mipmap.wm_engineering_2_icon, new WmEngineeringTemplate2());
        addTemplate(list, TYPE_STR[2], R.mipmap.wm_property_1_icon, new WmPropertyTemplate());
        addTemplate(list, TYPE_STR[2], R.mipmap.wm_property_2_icon, new WmPropertyTemplate2());
        addTemplate(list, TYPE_STR[3], R.mipmap.wm_scene_1_icon, new WmSceneTemplate());
        addTemplate(list, TYPE_STR[3], R.mipmap.wm_work_1_icon, new WmWorkTemplate());
        addTemplate(list, TYPE_STR[4], R.mipmap.wm_baby_1_icon, new WmBabyTemplate());
        addTemplate(list, TYPE_STR[5], R.mipmap.wm_custom_icon, new WmCustomTemplate());
        // All 11 rows go to the DAO in a single call.
        dao.insertAllWork(list);
    }

    /**
     * The steps run in this order because the bytes are taken last. Items are loaded with a fresh
     * WorkWmExif and the item code is set to CODE_1, then the title is read and the whole template
     * is serialized. Moving serialization earlier would store a template without those items. The
     * template must be Serializable to be passed to serializable2Bytes.
     */
    private static void addTemplate(List<WatermarkTempBean> list, String type, int imageResId, BaseWorkWmTemplate template) {
        template.loadBaseItemList(new WorkWmExif());
        template.setWmItemCode(WorkWmItemRw.CODE_1);
        list.add(new WatermarkTempBean(type, template.getTitle(), imageResId, ConvertUtils.serializable2Bytes(template)));
    }
}
