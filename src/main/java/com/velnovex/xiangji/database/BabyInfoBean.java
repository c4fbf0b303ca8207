/*
 * Room entity for one row of table_baby_info: a baby's name, a birthday stored as a long and a
 * flag for the currently chosen baby, with plain getters and setters.
 */
package com.velnovex.xiangji.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_baby_info")
public class BabyInfoBean {

    /**
     * With autoGenerate, a uid of 0 on insert makes SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;

    public String babyName;     //宝宝名字
    public long babyBirthday;   //宝宝生日
    public boolean isSelect;    //是否当前选中的宝宝

    public BabyInfoBean() {
    }

    @Ignore
    public BabyInfoBean(String babyName, long babyBirthday) {
        this.babyName = babyName;
        this.babyBirthday = babyBirthday;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public long getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(long babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
