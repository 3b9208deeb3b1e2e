/*
 * Gives BaseDao what it needs for the key/value table: the table's name, its creation, its primary
 * key and the mapping between KeyValueItem and a row, so BaseDao's generic query, insert and
 * delete work for this entity.
 */
package com.tencent.klevin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.klevin.storage.db.BaseDao;

/**
 * key_value rows: key in key_string, value in value_string, extra in extra1. fromCursor reads the
 * columns in the table's order (id, key_string, value_string, extra1).
 */
public class KeyValueDao extends BaseDao<KeyValueItem> {

    @Override
    public String getTableName() {
        return KeyValueTable.tableName;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        KeyValueTable.createTable(db);
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }

    @Override
    public KeyValueItem fromCursor(Cursor cursor) {
        KeyValueItem item = new KeyValueItem();
        // The indexes are positional, so a query that names its columns in another order would
        // fill each field from the wrong column.
        item.setId(cursor.getInt(0));
        item.setKey(cursor.getString(1));
        item.setValue(cursor.getString(2));
        item.setExtra(cursor.getString(3));
        return item;
    }

    @Override
    public ContentValues toContentValues(KeyValueItem item) {
        // The id is left out, so on insert the database assigns it and BaseDao writes it back
        // through setId.
        ContentValues values = new ContentValues();
        values.put("key_string", item.getKey());
        values.put("value_string", item.getValue());
        values.put("extra1", item.getExtra());
        return values;
    }
}
