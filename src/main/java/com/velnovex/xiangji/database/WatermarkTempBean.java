/*
 * Holds one watermark template row in table_watermark_temp. Room fills it through the no-argument
 * constructor and the setters, and the four-argument constructor, which Room ignores, builds
 * entries for insertion.
 */
package com.velnovex.xiangji.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_watermark_temp")
public class WatermarkTempBean {

    /**
     * autoGenerate together with the default uid of 0 lets the insert assign the key, so the
     * four-argument constructor can leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;

    public int imageResId;     //模板图片资源 id
    public String type;        //模板类型
    public String wmName;      //水印模板名字
    public boolean isEnable;   //该条目是否启用
    public boolean isSelect;
    public int isCustomTemp;   //区别是内置水印(0) 还是自定义模板(1)
    /**
     * Stored as a BLOB; the getter and setter hand over this same array without copying, so a
     * caller's changes to it show in the bean.
     */
    public byte[] wmTemplateByte; //水印模板数据

    public WatermarkTempBean() {
    }

    @Ignore
    public WatermarkTempBean(String type, String wmName,int imageResId, byte[] wmTemplateByte) {
        this.type = type;
        this.wmName = wmName;
        this.imageResId = imageResId;
        this.wmTemplateByte = wmTemplateByte;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWmName() {
        return wmName;
    }

    public void setWmName(String wmName) {
        this.wmName = wmName;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public byte[] getWmTemplateByte() {
        return wmTemplateByte;
    }

    public void setWmTemplateByte(byte[] wmTemplateByte) {
        this.wmTemplateByte = wmTemplateByte;
    }

    public int getIsCustomTemp() {
        return isCustomTemp;
    }

    public void setIsCustomTemp(int isCustomTemp) {
        this.isCustomTemp = isCustomTemp;
    }
}
