/*
 * Static helpers over the baby info DAO, fetched from the AppDatabase instance on each call. A
 * newly inserted baby, or one passed to setSelect, gets the isSelect flag, and every other stored
 * row loses it.
 */
package com.velnovex.xiangji.database;

import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.xiangji.utlis.BaseUtils;

import java.util.List;

/**
 * 宝宝信息的存取
 */
public class BabyInfoBeanUtils {

    public static BabyInfoBeanDao getDao() {
        return AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao();
    }

    public static List<BabyInfoBean> getBabyInfoList() {
        return getDao().getBabyInfoList();
    }

    /**
     * 新增宝宝, 或修改当前选中的宝宝; 保存的宝宝成为选中的宝宝
     *
     * @param isAddMode 是否新增
     * @return 是否保存成功 (新增时名字已存在则失败)
     */
    public static boolean insertOrUpdateInfo(BabyInfoBean infoBean, boolean isAddMode) {
        List<BabyInfoBean> list = getBabyInfoList();
        BabyInfoBean selected = null;
        for (BabyInfoBean item : list) {
            // Example: in add mode, any stored baby with the same name rejects the save; in edit
            // mode only a non-selected baby with that name does, so the selected baby may keep its
            // own name.
            if (item.getBabyName().equals(infoBean.getBabyName()) && (isAddMode || !item.isSelect())) {
                ToastUtils.showShort("该宝宝名字已存在");
                return false;
            }
            if (item.isSelect()) {
                selected = item;
            }
        }
        // Edit mode with no selected baby falls back to an insert.
        if (isAddMode || selected == null) {
            infoBean.setSelect(true);
            infoBean.setUid(getDao().insertInfo(infoBean));
            // Runs after the insert, so the new uid is already in the bean; every other row loses
            // its flag in one batch update.
            setSelect(infoBean);
        } else {
            selected.setBabyName(infoBean.getBabyName());
            selected.setBabyBirthday(infoBean.getBabyBirthday());
            getDao().updateInfo(selected);
        }
        return true;
    }

    public static void delBabyInfo(BabyInfoBean infoBean) {
        getDao().deleteInfo(infoBean);
    }

    /**
     * 选中一个宝宝, 其余取消选中
     */
    public static void setSelect(BabyInfoBean infoBean) {
        List<BabyInfoBean> list = getBabyInfoList();
        for (BabyInfoBean item : list) {
            // Match by uid, not by object, since the list holds fresh copies read from the table.
            item.setSelect(item.getUid() == infoBean.getUid());
        }
        getDao().updateInfo(list.toArray(new BabyInfoBean[0]));
    }
}
