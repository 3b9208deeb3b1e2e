/*
 * Runs DatabaseHelper under Robolectric. One test drives the ad-info, full-link and web-template
 * DAOs through insert, lookup, expiry, batch insert and delete. The other builds version 1 and 2
 * database files by hand and checks that they come up as version 3, with old rows kept and every
 * table writable. forgetHelper closes and clears the shared helper around each test, so each test
 * opens the database anew.
 */
package com.tencent.klevin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.klevin.database.AdInfoDao;
import com.tencent.klevin.database.AdInfoItem;
import com.tencent.klevin.database.DatabaseHelper;
import com.tencent.klevin.database.FullLinkDao;
import com.tencent.klevin.database.FullLinkRecord;
import com.tencent.klevin.database.FullLinkTable;
import com.tencent.klevin.database.KeyValueDao;
import com.tencent.klevin.database.KeyValueItem;
import com.tencent.klevin.database.KeyValueTable;
import com.tencent.klevin.database.WebTemplate;
import com.tencent.klevin.database.WebTemplateTable;
import com.tencent.klevin.protocol.logreport.nano.Logreport;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KlevinDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before and after each test, and inside the upgrade loop, so no open helper or
     * pending-init flag carries over between runs.
     */
    @Before
    @After
    public void forgetHelper() {
        if (DatabaseHelper.instance != null) {
            DatabaseHelper.instance.close();
        }
        DatabaseHelper.instance = null;
        DatabaseHelper.initPending = true;
    }

    /**
     * Builds a full-link record keyed by nanoTime whose message item has module "load" and the
     * given position, which may be null.
     */
    private static FullLinkRecord record(String nanoTime, Sspservice.Position position) {
        Logreport.MsgItem item = new Logreport.MsgItem();
        item.module = "load";
        item.positions = position;
        FullLinkRecord record = new FullLinkRecord();
        record.setMsgItem(item);
        record.setNanoTime(nanoTime);
        return record;
    }

    @Test
    public void rowsAreSavedFoundExpiredAndBatchInserted() {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        helper.initDaos();
        AdInfoDao ads = helper.getAdInfoDao();
        long now = System.currentTimeMillis();
        // Old is 4 × 3600 × 1000 = 14,400,000 ms old and New is fresh, both for package p; with
        // both rows stored, the lookup yields New.
        ads.insert(new AdInfoItem("p", "Old", Arrays.asList("d1", "d2"), null, "i", now - 4 * 3600 * 1000L));
        ads.insert(new AdInfoItem("p", "New", Arrays.asList("d1", "d2"), Collections.singletonList("s"), "i", now));
        assertEquals("New", ads.findByPackageName("p").getAppName());
        assertEquals(Arrays.asList("d1", "d2"), ads.findByPackageName("p").getDownloadTrackUrls());
        // deleteExpired removes only the four-hour-old row, which leaves New; an unknown package
        // gives null.
        assertEquals(1, ads.deleteExpired());
        assertEquals("New", ads.findByPackageName("p").getAppName());
        assertNull(ads.findByPackageName("q"));

        FullLinkDao links = helper.getFullLinkDao();
        Sspservice.Position position = new Sspservice.Position();
        position.posId = 7;
        FullLinkRecord withPosition = record("1", position);
        FullLinkRecord without = record("2", null);
        FullLinkRecord reported = record("3", null);
        reported.setReported(true);
        // Only 2 of the 3 rows go in: the record already flagged reported is skipped, and the two
        // inserted ones are flagged reported in place.
        assertEquals(2, links.insertAll(Arrays.asList(withPosition, without, reported)));
        assertTrue(withPosition.isReported() && without.isReported());
        List<FullLinkRecord> rows = links.getAll();
        assertEquals(2, rows.size());
        // Rows come back in insert order; a record saved without a position reads back with a
        // position whose posId is 0.
        assertEquals(7, rows.get(0).getMsgItem().positions.posId);
        assertEquals(0, rows.get(1).getMsgItem().positions.posId);

        // A duplicate nanoTime rolls the whole batch back: nothing counted, nothing flagged.
        FullLinkRecord fresh = record("4", null);
        assertEquals(0, links.insertAll(Arrays.asList(fresh, record("1", null))));
        assertFalse(fresh.isReported());
        assertEquals(2, links.getAll().size());
        // Each delete returns its row count, one here, and the two deletes empty the table.
        assertEquals(1, links.deleteByRecords(Collections.singletonList(withPosition)));
        assertEquals(1, links.deleteByNanoTime("2"));
        assertTrue(links.getAll().isEmpty());

        helper.getWebTemplateDao().insert(new WebTemplate("http://t/a", "<html>", "e1"));
        assertEquals("<html>", helper.getWebTemplateDao().findByUrl("http://t/a").getContent());
    }

    @Test
    public void upgradesFromVersionsOneAndTwo() {
        // Version 1 has only the full-link table and version 2 also has the web-template table;
        // either one must upgrade to 3.
        for (int version = 1; version <= 2; version++) {
            forgetHelper();
            // The helper is dropped and the file deleted first, so each round opens its own
            // hand-built file and not the last round's database.
            context.deleteDatabase("klevin_ad.db");
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("klevin_ad.db"), null);
            FullLinkTable.createTable(old);
            old.execSQL("INSERT INTO fullLink_template(msgtimestamp, nanoTime) VALUES(?, ?)", new Object[]{1, "old"});
            if (version == 2) {
                WebTemplateTable.createTable(old);
            }
            // The stored version is what makes the helper upgrade from 1 or 2 rather than create
            // the database afresh.
            old.setVersion(version);
            old.close();

            DatabaseHelper helper = DatabaseHelper.getInstance(context);
            helper.initDaos();
            assertEquals(3, helper.getWritableDatabase().getVersion());
            // The row written before the upgrade must survive it.
            assertEquals("old", helper.getFullLinkDao().getAll().get(0).getNanoTime());
            assertTrue(helper.getWebTemplateDao().insert(new WebTemplate("u", "c", null)) > 0);
            assertTrue(helper.getAdInfoDao().insert(new AdInfoItem("p", "a", null, null, "i", 0)) > 0);
            KeyValueItem item = new KeyValueItem();
            item.setKey("k");
            item.setValue("v");
            // The key-value DAO is read from the helper's daos map, keyed by table name.
            KeyValueDao keyValues = (KeyValueDao) helper.daos.get(KeyValueTable.tableName);
            assertTrue(keyValues.insert(item) > 0);
            assertEquals("v", keyValues.query(null, "key_string=?", new String[]{"k"}, null).get(0).getValue());
        }
    }
}
