/*
 * Abstract base for a watermark template: it holds the ordered list of watermark items, and
 * subclasses build the default list, save it, and inflate the watermark view. setDeserialize
 * restores a saved list into this instance or falls back to loadBaseItemList. parsingTemplate then
 * reports its views through the parsing-result callback, so that callback has to be set before it
 * runs.
 */
package com.velnovex.xiangji.model.watermark_temp;

import android.content.Context;

import com.velnovex.xiangji.model.ohter.WorkWmExif;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.SpecialWorkWmItem;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.CommonUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseWorkWmTemplate implements Serializable {
    //存放
    public List<BaseWmItem> wmItemList;

    public abstract void saveSerialize();

    //设置完整水印项加载
    public abstract void loadBaseItemList(WorkWmExif workWmExif);

    public abstract void parsingTemplate(Context context);

    public abstract SpecialWorkWmItem getSpecialWmItem();

    public abstract String getTitle();

    /**
     * Transient, so it is not saved with the template. After deserialization it must be set again
     * through setWorkWmParsingResult before parsingTemplate, which calls it directly.
     */
    public transient WorkWmParsingResult mWorkWmParsingResult;

    public void setWorkWmParsingResult(WorkWmParsingResult workWmParsingResult) {
        this.mWorkWmParsingResult = workWmParsingResult;
    }

    public List<BaseWmItem> getWmItemList() {
        // Never returns null. A missing list yields a fresh empty list that is not stored, so
        // adding to it leaves the template unchanged.
        return wmItemList == null ? new ArrayList<>() : wmItemList;
    }

    //获取目标 Files
    public File getTargetFile(String fileName) {
        String path = BaseUtils.getContext().getApplicationContext().getExternalCacheDir().getAbsolutePath();
        return new File(path, fileName);
    }

    //获得反序列化的bean
    public abstract BaseWorkWmTemplate fromFileGetDeserializeBean();

    public BaseWorkWmTemplate setDeserialize() {

        setWmItemCode(WorkWmItemRw.CODE_0);
        BaseWorkWmTemplate baseWorkWmTemplate = fromFileGetDeserializeBean();
        // Only the item list is taken from the saved copy, and this instance is returned, so its
        // callback survives. If there is no saved file or the saved list is empty, the defaults
        // are rebuilt from an empty WorkWmExif.
        if (baseWorkWmTemplate == null || CommonUtil.isNull(baseWorkWmTemplate.getWmItemList())) {
            loadBaseItemList(new WorkWmExif());
        } else {
            this.wmItemList = baseWorkWmTemplate.getWmItemList();
        }
        return this;
    }

    // 设置所有的 wm-item-code
    public void setWmItemCode(int code) {
        if (CommonUtil.isNotNull(wmItemList)) {
            for (BaseWmItem wmItem : wmItemList) {
                wmItem.setCode(code);
            }
        }
    }

    // 取第一个水印项的 code，没有则返回传入的默认值
    public int getWmItemCode(int code) {
        if (CommonUtil.isNotNull(wmItemList)) {
            for (BaseWmItem wmItem : wmItemList) {
                code = wmItem.getCode();
                break;
            }
        }

        return code;
    }
}
