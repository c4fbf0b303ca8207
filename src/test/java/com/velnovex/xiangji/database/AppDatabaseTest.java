/*
 * Checks that the app database stores and returns saved works, watermark templates and baby
 * records. Each test reaches the shared singleton through db(). After each test, closeDatabase
 * closes it and clears the static instance, so the next test builds a fresh database. Saved works
 * are read back with raw SQL against table_save_file. Baby records go through BabyInfoBeanUtils,
 * which refuses duplicate names when adding and moves the selected flag.
 */
package com.velnovex.xiangji.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.velnovex.xiangji.utlis.BaseUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Every call goes through getInstance, so all calls within one test share one database until
     * closeDatabase resets it.
     */
    private AppDatabase db() {
        return AppDatabase.getInstance(BaseUtils.getContext());
    }

    @After
    public void closeDatabase() {
        // Closing alone would leave the static field pointing at a closed database; nulling
        // instance makes the next getInstance build a new one, so rows from one test do not reach
        // the next.
        db().close();
        AppDatabase.instance = null;
    }

    @Test
    public void savedWorkIsStored() {
        // insertWork returns the new row's uid, which the raw query then binds to its single
        // placeholder.
        long uid = db().workDao().insertWork(new SaveFileBean(1234L, true, "/works/a.mp4"));
        try (Cursor cursor = db().query("SELECT * FROM table_save_file WHERE uid = ?", new Object[]{uid})) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1234L, cursor.getLong(cursor.getColumnIndexOrThrow("saveTime")));
            // The boolean true is read back as the integer 1 from the isVideo column.
            assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("isVideo")));
            assertEquals("/works/a.mp4", cursor.getString(cursor.getColumnIndexOrThrow("filePath")));
        }
    }

    @Test
    public void watermarkTemplatesAreStoredReadByTypeAndDeleted() {
        WatermarkTempDao dao = db().watermarkTempDao();
        dao.insertAllWork(Arrays.asList(
                new WatermarkTempBean("工程", "工程记录", 1, new byte[]{1, 2}),
                new WatermarkTempBean("通用", "时间地点", 2, new byte[]{3})));

        // Only the row of type "工程" comes back; the "通用" row is filtered out, while the unfiltered
        // getWorkList returns both.
        List<WatermarkTempBean> engineering = dao.getWorkListByType("工程");
        assertEquals(1, engineering.size());
        assertEquals("工程记录", engineering.get(0).getWmName());
        // assertArrayEquals compares contents, so the template bytes survive the round trip
        // unchanged.
        assertArrayEquals(new byte[]{1, 2}, engineering.get(0).getWmTemplateByte());
        assertEquals(2, dao.getWorkList().size());

        dao.deleteAll();
        assertTrue(dao.getWorkList().isEmpty());
    }

    @Test
    public void babiesAreAddedUpdatedSelectedAndDeleted() {
        // The second argument true means adding; two distinct names are both accepted.
        assertTrue(BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("豆豆", 1000L), true));
        assertTrue(BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("米米", 2000L), true));
        // a name that is taken is refused when adding
        assertFalse(BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("豆豆", 3000L), true));

        List<BabyInfoBean> babies = BabyInfoBeanUtils.getBabyInfoList();
        assertEquals(2, babies.size());
        // the baby saved last is the selected one
        assertFalse(babies.get(0).isSelect());
        assertTrue(babies.get(1).isSelect());

        // setSelect moves the flag to the first baby, and the reloaded list shows it cleared on
        // the other.
        BabyInfoBeanUtils.setSelect(babies.get(0));
        babies = BabyInfoBeanUtils.getBabyInfoList();
        assertTrue(babies.get(0).isSelect());
        assertFalse(babies.get(1).isSelect());

        // editing changes the selected baby
        assertTrue(BabyInfoBeanUtils.insertOrUpdateInfo(new BabyInfoBean("豆豆", 5000L), false));
        babies = BabyInfoBeanUtils.getBabyInfoList();
        // With false the existing "豆豆" entry keeps its place and its birthday becomes 5000, while
        // "米米" keeps 2000.
        assertEquals(5000L, babies.get(0).getBabyBirthday());
        assertEquals(2000L, babies.get(1).getBabyBirthday());

        // Deleting the entry at index 1, "米米", leaves only "豆豆".
        BabyInfoBeanUtils.delBabyInfo(babies.get(1));
        babies = BabyInfoBeanUtils.getBabyInfoList();
        assertEquals(1, babies.size());
        assertEquals("豆豆", babies.get(0).getBabyName());
    }
}
