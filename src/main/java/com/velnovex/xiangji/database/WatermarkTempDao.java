/*
 * Declares Room operations on table_watermark_temp: a batch insert that returns one row id per
 * bean, reads of all rows or of one type, and deletion of every row.
 */
package com.velnovex.xiangji.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WatermarkTempDao {

    @Insert
    long[] insertAllWork(List<WatermarkTempBean> workMsgList);

    @Query("SELECT * FROM table_watermark_temp")
    List<WatermarkTempBean> getWorkList();

    @Query("SELECT * FROM table_watermark_temp WHERE type = :type")
    List<WatermarkTempBean> getWorkListByType(String type);

    @Query("delete from table_watermark_temp")
    void deleteAll();
}
