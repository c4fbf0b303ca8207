/*
 * Holds one entry in the work-watermark preview list: a cover image resource, a display name,
 * selection and enabled flags, and the template it previews. The name is copied from the
 * template's title at construction, so a later setWorkWm leaves the name unchanged.
 */
package com.velnovex.xiangji.model.watermark_temp;

/**
 * 工作水印 预览item
 */
public class WorkWmPreview {
    //预览封面
    private int imageResId;
    //预览水印名称
    private String wmName;
    /**
     * This field is public and is also reached through isSelect and setSelect, so both paths read
     * and write the same flag.
     */
    public boolean isSelect;
    /**
     * Keeps true when the two-argument constructor is used.
     */
    private boolean isEnable = true;
    private BaseWorkWmTemplate workWm;

    public WorkWmPreview(int imageResId, BaseWorkWmTemplate workWm) {
        this.imageResId = imageResId;
        // Dereferences the template, so passing null throws here.
        this.wmName = workWm.getTitle();
        this.workWm = workWm;
    }

    public WorkWmPreview(int imageResId, boolean isEnable, BaseWorkWmTemplate workWm) {
        this.imageResId = imageResId;
        this.wmName = workWm.getTitle();
        this.workWm = workWm;
        this.isEnable=isEnable;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getWmName() {
        return wmName;
    }

    public void setWmName(String wmName) {
        this.wmName = wmName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public BaseWorkWmTemplate getWorkWm() {
        return workWm;
    }

    public void setWorkWm(BaseWorkWmTemplate workWm) {
        this.workWm = workWm;
    }
}
