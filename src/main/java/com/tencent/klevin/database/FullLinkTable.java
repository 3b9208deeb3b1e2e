/*
 * Creates the fullLink_template table that FullLinkDao reads and writes, with its columns in the
 * same order as FullLinkDao.getColumns so that cursor indices and bind positions line up.
 */
package com.tencent.klevin.database;

import android.database.sqlite.SQLiteDatabase;

/***
 * 全链路上报数据表
 */
public class FullLinkTable {

    public static String tableName = "fullLink_template";

    public static void createTable(SQLiteDatabase db) {
        StringBuilder createTableSql = new StringBuilder();
        createTableSql
                .append("CREATE TABLE IF NOT EXISTS ").append(tableName).append("(")
                .append("id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("msgtimestamp").append(" TIMESTAMP NOT NULL,")
                .append("module").append(" TEXT,")
                .append("requestId").append(" TEXT,")
                .append("cmd").append(" TEXT,")
                .append("resultCode").append(" TEXT,")
                .append("errMsg").append(" TEXT,")
                .append("param").append(" TEXT,")
                .append("logLevel").append(" INTEGER,")
                .append("message").append(" TEXT,")
                .append("reportState").append(" TEXT,")
                .append("costTime").append(" INTEGER,")
                .append("posId").append(" LONG,")
                .append("adCount").append(" INTEGER,")
                .append("adRewardTrigger").append(" INTEGER,")
                .append("nanoTime").append(" TEXT UNIQUE NOT NULL)");

        // nanoTime is UNIQUE NOT NULL, so a second insert of the same nanoTime fails, and IF NOT
        // EXISTS means a repeat call leaves an existing table untouched.
        db.execSQL(createTableSql.toString());
    }

}
