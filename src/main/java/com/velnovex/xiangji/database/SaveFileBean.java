/*
 * Room entity for one row of table_save_file: the path of a stored photo or video, with its save
 * time, a video flag and an album selection flag, plus getters and setters.
 */
package com.velnovex.xiangji.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_save_file")
public class SaveFileBean {

    /**
     * A uid of 0 on insert lets SQLite assign the id, which insertWork returns.
     */
    @PrimaryKey(autoGenerate = true)
    public long uid;

    public long saveTime;      //保存时间
    public boolean isVideo;    //是否视频
    public boolean isSelect;   //相册中是否选中
    public String filePath;    //文件路径

    /**
     * Room builds the rows it reads from the table through this constructor and the public fields.
     */
    public SaveFileBean() {
    }

    @Ignore
    public SaveFileBean(String filePath) {
        this.filePath = filePath;
    }

    @Ignore
    public SaveFileBean(String filePath, boolean isSelect) {
        this.filePath = filePath;
        this.isSelect = isSelect;
    }

    @Ignore
    public SaveFileBean(long saveTime, boolean isVideo, String filePath) {
        this.saveTime = saveTime;
        this.isVideo = isVideo;
        this.filePath = filePath;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
