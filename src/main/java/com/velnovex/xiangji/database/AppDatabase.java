/*
 * Room database with three tables, for watermark templates, saved files and baby info, reached
 * through one shared instance per process and its three DAO getters.
 */
package com.velnovex.xiangji.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {WatermarkTempBean.class, SaveFileBean.class, BabyInfoBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static final String DB_NAME = "watermark_camera.db";
    public static volatile AppDatabase instance;

    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // instance, and the lock ensures that only one instance is built.
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context holds no activity, and allowMainThreadQueries lets
                    // DAO calls run on the UI thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract WatermarkTempDao watermarkTempDao();

    public abstract SaveFileBeanDao workDao();

    public abstract BabyInfoBeanDao babyInfoBeanDao();
}
