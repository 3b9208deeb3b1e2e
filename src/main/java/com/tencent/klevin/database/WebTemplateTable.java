/*
 * Defines the web_template table and its TemplateColumn enum, which pairs each column name with
 * its position in WebTemplateDao's projection.
 */
package com.tencent.klevin.database;

import android.database.sqlite.SQLiteDatabase;

/***
 * 网页模板数据表
 */
public class WebTemplateTable {

    public static String tableName = "web_template";

    public enum TemplateColumn {

        /**
         * The index values must stay 0 to 4 in projection order, because WebTemplateDao.fromCursor
         * reads the cursor by them.
         */
        ID(0, "id"),
        URL(1, "url"),
        CONTENT(2, "content"),
        ETAG(3, "etag"),
        CONTENT_SIZE(4, "contentSize");

        public final int index;
        public final String columnName;

        TemplateColumn(int index, String columnName) {
            this.index = index;
            this.columnName = columnName;
        }
    }

    public static void createTable(SQLiteDatabase db) {
        StringBuilder createTableSql = new StringBuilder();

        // url is UNIQUE NOT NULL and content is NOT NULL, so an insert that lacks either of them
        // or repeats a url fails; contentSize defaults to 0.
        createTableSql.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append('(')
                .append(TemplateColumn.ID.columnName).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append(TemplateColumn.URL.columnName).append(" TEXT UNIQUE NOT NULL,")
                .append(TemplateColumn.CONTENT.columnName).append(" TEXT NOT NULL,")
                .append(TemplateColumn.ETAG.columnName).append(" TEXT,")
                .append(TemplateColumn.CONTENT_SIZE.columnName).append(" LONG NOT NULL DEFAULT 0)");

        db.execSQL(createTableSql.toString());
    }
}
