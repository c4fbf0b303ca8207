/*
 * Saves a watermark template with Java object serialization and reads it back. Both directions log
 * failures and do not rethrow them.
 */
package com.velnovex.xiangji.utlis.watermark;

import com.blankj.utilcode.util.LogUtils;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 水印模板保存到文件, 和从文件读出
 */
public class WorkWmTemplateSerializeUtils {

    public static void serializeTemplate(BaseWorkWmTemplate template, File file) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // The template and everything it references must be Serializable; otherwise the write
            // fails and is only logged.
            out.writeObject(template);
        } catch (Exception e) {
            LogUtils.e("保存水印模板失败", e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends BaseWorkWmTemplate> T getDeserialize(File file) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The cast is unchecked, so a file holding another template type fails where the
            // caller assigns the result, not here. A missing or unreadable file gives null.
            return (T) in.readObject();
        } catch (Exception e) {
            LogUtils.e("读取水印模板失败", e);
            return null;
        }
    }
}
