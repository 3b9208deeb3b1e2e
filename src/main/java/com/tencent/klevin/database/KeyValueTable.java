/*
 * Creates the key_value table, which has an auto-increment id, key_string and value_string text
 * columns, and three spare text columns, extra1 to extra3.
 */
package com.tencent.klevin.database;

import android.database.sqlite.SQLiteDatabase;

public class KeyValueTable {

    public static String tableName;

    static {
        // Set in the static initializer, so it already holds key_value before DatabaseHelper uses
        // it as a map key or createTable runs.
        tableName = "key_value";
    }

    public static void createTable(SQLiteDatabase db) {
        StringBuilder createTableSql = new StringBuilder();
        createTableSql.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append("(")
                .append("id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("key_string").append(" TEXT,")
                .append("value_string").append(" TEXT,")
                // 扩展字段
                .append("extra1").append(" TEXT,")
                .append("extra2").append(" TEXT,")
                .append("extra3").append(" TEXT)");
        db.execSQL(createTableSql.toString());
    }
}
