package com.tencent.klevin.database;

import android.database.sqlite.SQLiteDatabase;

/***
 * 广告信息项数据表
 * id,packageName,appName,imageUrl,downloadTrackUrls,installTrackUrls
 */
public class AdInfoTable {

    /**
     * Table name shared with AdInfoDao and the DAO map in DatabaseHelper, so renaming it changes
     * where existing rows are looked up.
     */
    public static String tableName = "ad_info";

    /**
     * Uses IF NOT EXISTS so it is safe to call both from a fresh create and from the version 2 to
     * 3 upgrade. Of the columns after installTrackUrls, AdInfoDao writes only loadTime.
     */
    public static void createTable(SQLiteDatabase db) {

        StringBuilder createTableSql = new StringBuilder();
        createTableSql.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append("(")
                .append("id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("packageName").append(" TEXT,")
                .append("appName").append(" TEXT,")
                .append("imageUrl").append(" TEXT,")
                .append("downloadTrackUrls").append(" TEXT,")
                .append("installTrackUrls").append(" TEXT,")
                .append("requestId").append(" TEXT,")
                .append("posID").append(" LONG,")
                .append("loadTime").append(" TIMESTAMP,")
                .append("isPresent").append(" INTEGER,")
                .append("isCached").append(" INTEGER,")

                .append("extra1").append(" TEXT,")
                .append("extra2").append(" TEXT,")
                .append("extra3").append(" TEXT)");

        db.execSQL(createTableSql.toString());
    }
}
