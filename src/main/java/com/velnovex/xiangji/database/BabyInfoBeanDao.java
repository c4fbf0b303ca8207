/*
 * Room access to table_baby_info: an insert that returns the new row id, updates and deletes
 * matched by uid, and a query of every row.
 */
package com.velnovex.xiangji.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BabyInfoBeanDao {

    @Insert
    long insertInfo(BabyInfoBean babyInfoBean);

    @Update
    void updateInfo(BabyInfoBean... babyInfoBeans);

    @Delete
    void deleteInfo(BabyInfoBean babyInfoBean);

    @Query("SELECT * FROM table_baby_info")
    List<BabyInfoBean> getBabyInfoList();
}
