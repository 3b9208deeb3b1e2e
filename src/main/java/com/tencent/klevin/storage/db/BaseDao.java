package com.tencent.klevin.storage.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.klevin.base.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes one table through the helper given to init; values always go in as SQL
 * parameters. Before init every call does nothing and returns null, -1 or 0.
 */
public abstract class BaseDao<T extends DatabaseEntity> {

    /**
     * Null until init. Every method checks it before touching the database.
     */
    public BaseDatabaseHelper dbHelper;

    public void init(BaseDatabaseHelper helper) {
        dbHelper = helper;
    }

    public abstract String getTableName();

    public abstract void createTable(SQLiteDatabase db);

    public abstract String getPrimaryKey();

    public abstract T fromCursor(Cursor cursor);

    public abstract ContentValues toContentValues(T data);

    /**
     * Rows of the table in query order, each read by fromCursor with the columns in the given
     * order; null when the query fails.
     */
    public List<T> query(String[] columns, String selection, String[] selectionArgs, String orderBy) {
        if (dbHelper == null) {
            return null;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            // selection and orderBy go in as SQL text, so values belong in selectionArgs.
            cursor = db.query(getTableName(), columns, selection, selectionArgs, null, null, orderBy);
            // The list is sized from the row count so it never grows.
            List<T> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
            return list;
        } catch (SQLException e) {
            Logger.debug("KLEVINSDK_db", "query " + getTableName() + " failed", e);
            return null;
        } finally {
            // Closes only the cursor. The helper keeps the database open.
            dbHelper.closeDatabase(db, cursor);
        }
    }

    /**
     * Inserts the row and writes its new id back to it; returns that id, or -1 when it fails.
     */
    public long insert(T data) {
        if (dbHelper == null || data == null) {
            return -1;
        }
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            long id = db.insert(getTableName(), null, toContentValues(data));
            // -1 is the failure value of SQLiteDatabase.insert, and in that case the entity keeps
            // its old id.
            if (id != -1) {
                // The entity holds its id as an int, while the returned long is the full row id.
                data.setId((int) id);
            }
            return id;
        } catch (SQLException e) {
            Logger.debug("KLEVINSDK_db", "insert into " + getTableName() + " failed", e);
            return -1;
        } finally {
            dbHelper.closeDatabase(db, null);
        }
    }

    /**
     * Returns the number of rows deleted.
     */
    public int delete(String where, String[] whereArgs) {
        if (dbHelper == null) {
            return 0;
        }
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // A null where deletes every row.
            return db.delete(getTableName(), where, whereArgs);
        } catch (SQLException e) {
            Logger.debug("KLEVINSDK_db", "delete from " + getTableName() + " failed", e);
            return 0;
        } finally {
            dbHelper.closeDatabase(db, null);
        }
    }
}
