/*
 * Room DAO whose single method inserts a row and returns its new row id.
 */
package com.velnovex.xiangji.database;

import androidx.room.Dao;
import androidx.room.Insert;

@Dao
public interface SaveFileBeanDao {

    @Insert
    long insertWork(SaveFileBean saveFileBean);
}
