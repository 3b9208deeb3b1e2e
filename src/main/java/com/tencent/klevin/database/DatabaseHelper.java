/*
 * Owns the klevin_ad.db SQLite database at schema version 3 and the four DAOs that work on its
 * tables. getInstance builds one shared helper, whose constructor registers each DAO in a map
 * keyed by its table name; initDaos then hands the helper to every DAO, but only on its first run.
 * On a fresh database, createTables asks each DAO to create its table inside one transaction,
 * while upgradeDatabase adds the tables introduced by each later version. The typed getters look
 * DAOs up in the same map and return null when an entry is absent or of another type.
 */
package com.tencent.klevin.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.klevin.base.log.Logger;
import com.tencent.klevin.storage.db.BaseDao;
import com.tencent.klevin.storage.db.BaseDatabaseHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends BaseDatabaseHelper {

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built helper.
     */
    public static volatile DatabaseHelper instance;
    /**
     * Static, so the flag belongs to the class rather than to one helper; once initDaos has run,
     * every later call returns at once.
     */
    public static volatile boolean initPending = true;
    public Map<String, BaseDao> daos;

    public DatabaseHelper(Context context) {
        // Uses the application context, which lives as long as the process, so the long-lived
        // singleton does not keep a shorter-lived caller context alive.
        super(context.getApplicationContext(), "klevin_ad.db", null, 3);
        daos = new HashMap<>(4);
        daos.put(FullLinkTable.tableName, new FullLinkDao());
        daos.put(WebTemplateTable.tableName, new WebTemplateDao());
        daos.put(AdInfoTable.tableName, new AdInfoDao());
        daos.put(KeyValueTable.tableName, new KeyValueDao());
    }

    public static DatabaseHelper getInstance(Context context) {
        // Checked once without the lock and again inside it, so two first callers still create
        // just one helper; context arguments passed on later calls are ignored.
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    public AdInfoDao getAdInfoDao() {
        BaseDao dao = daos.get(AdInfoTable.tableName);
        if (dao != null && dao instanceof AdInfoDao) {
            return (AdInfoDao) dao;
        }
        return null;
    }

    public FullLinkDao getFullLinkDao() {
        BaseDao dao = daos.get(FullLinkTable.tableName);
        if (dao != null && dao instanceof FullLinkDao) {
            return (FullLinkDao) dao;
        }
        return null;
    }

    public WebTemplateDao getWebTemplateDao() {
        WebTemplateDao webTemplateDao = null;
        if (daos.containsKey(WebTemplateTable.tableName)) {
            BaseDao dao = daos.get(WebTemplateTable.tableName);
            if (dao instanceof WebTemplateDao) {
                webTemplateDao = (WebTemplateDao) dao;
            }
        }

        return webTemplateDao;
    }

    public void initDaos() {
        if (!initPending) {
            return;
        }
        Collection<BaseDao> values = daos.values();
        for (BaseDao dao : values) {
            if (dao != null) {
                dao.init(this);
            }
        }
        initPending = false;
    }

    @Override
    public void createTables(SQLiteDatabase sqLiteDatabase) {
        if (sqLiteDatabase == null) {
            Logger.error("KLEVINSDK_db", "createTables failed, db is null");
            return;
        }
        try {
            // All CREATE TABLE statements share one transaction: if any of them throws
            // SQLException, setTransactionSuccessful is skipped and none of the tables is kept.
            sqLiteDatabase.beginTransaction();
            for (BaseDao dao : daos.values()) {
                dao.createTable(sqLiteDatabase);
            }

            sqLiteDatabase.setTransactionSuccessful();
        } catch (SQLException throwable) {
            Logger.debug("KLEVINSDK_db", "createTables failed: " + throwable.getMessage(), throwable);
        } finally {
            // Runs on every path, so the transaction begun above is always closed, and it rolls
            // back when it was not marked successful.
            endTransactionQuietly(sqLiteDatabase);
        }
    }

    @Override
    public void downgradeDatabase(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public void upgradeDatabase(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Logger.debug("KLEVINSDK_db", "upgradeDatabase oldVersion: " + oldVersion + ", newVersion: " + newVersion);
        // Steps run in order from the stored version: from 1 both steps run, and from 2 only
        // upgradeV2ToV3 runs. newVersion is only logged.
        int currentVersion = oldVersion;
        if (currentVersion < 2) {
            upgradeV1ToV2(sqLiteDatabase);
            currentVersion++;
        }

        if (currentVersion < 3) {
            upgradeV2ToV3(sqLiteDatabase);
        }


    }

    private void upgradeV1ToV2(SQLiteDatabase sqLiteDatabase) {
        // Errors are logged and swallowed, so a failed step does not stop the next step or the
        // upgrade as a whole.
        try {
            WebTemplateTable.createTable(sqLiteDatabase);
            Logger.debug("KLEVINSDK_db", "upgradeDatabaseV1ToV2 success");
        } catch (Exception e) {
            Logger.debug("KLEVINSDK_db", "upgradeDatabaseV1ToV2 failed, error: " + e.getMessage(), e);
        }
    }

    private void upgradeV2ToV3(SQLiteDatabase sqLiteDatabase) {
        try {
            // Both calls use CREATE TABLE IF NOT EXISTS, so tables that are already present are
            // left as they are.
            AdInfoTable.createTable(sqLiteDatabase);
            KeyValueTable.createTable(sqLiteDatabase);
            Logger.debug("KLEVINSDK_db", "upgradeDatabaseV2ToV3 success");
        } catch (Exception e) {
            Logger.debug("KLEVINSDK_db", "upgradeDatabaseV2ToV3 failed, error: " + e.getMessage(), e);
        }
    }

    private void endTransactionQuietly(SQLiteDatabase database) {
        try {
            database.endTransaction();
        } catch (Exception e) {
            Logger.debug("KLEVINSDK_db", "endTransaction exception", e);
        }
    }

}
