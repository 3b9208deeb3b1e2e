package com.tencent.klevin.storage.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * An SQLiteOpenHelper whose create, upgrade and downgrade steps are the subclass's hooks. The
 * database is shared by every DAO of the helper, so it stays open and closeDatabase closes only
 * the cursor.
 */
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper opens the database lazily, on the first get*Database call, and the hooks
     * run then.
     */
    public BaseDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public abstract void createTables(SQLiteDatabase db);

    public abstract void upgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion);

    public abstract void downgradeDatabase(SQLiteDatabase db, int oldVersion, int newVersion);

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeDatabase(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper throws on a downgrade unless this is overridden; here the subclass
        // decides what happens.
        downgradeDatabase(db, oldVersion, newVersion);
    }

    /**
     * db is ignored, because closing it would break the other DAOs that share this helper.
     */
    public void closeDatabase(SQLiteDatabase db, Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
