/*
 * Stores full-link report messages (a Logreport.MsgItem with an optional Sspservice.Position) in
 * the fullLink_template table and reads them back as FullLinkRecord objects. One 16-column list
 * fixes the column order shared by the cursor reads, the INSERT statement from buildInsertSql and
 * the table layout. insertAll writes a batch in one transaction with a compiled statement and
 * marks records as reported only after the commit. fromCursor marks every loaded record as
 * reported, so a later insertAll skips it. Rows are removed by nanoTime, the table's unique key,
 * either one at a time or as an IN list.
 */
package com.tencent.klevin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.klevin.protocol.logreport.nano.Logreport;
import com.tencent.klevin.protocol.sspservice.nano.Sspservice;
import com.tencent.klevin.storage.db.BaseDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 全链路上报数据表
 */
public class FullLinkDao extends BaseDao<FullLinkRecord> {

    /**
     * Position i here equals cursor index i in fromCursor and bind position i + 1 in insertAll, so
     * reordering this list means changing all three.
     */
    private String[] getColumns() {
        return new String[]{
                "id",
                "msgtimestamp",
                "module",
                "requestId",
                "cmd",
                "resultCode",
                "errMsg",
                "param",
                "logLevel",
                "message",
                "reportState",
                "costTime",
                "posId",
                "adCount",
                "adRewardTrigger",
                "nanoTime",
        };
    }

    @Override
    public String getTableName() {
        return FullLinkTable.tableName;
    }

    /**
     * There is no selection, so every stored row is returned, and each comes back already flagged
     * as reported.
     */
    public List<FullLinkRecord> getAll() {
        return query(getColumns(), null, null, null);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        FullLinkTable.createTable(db);
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }

    @Override
    public FullLinkRecord fromCursor(Cursor cursor) {
        FullLinkRecord record = new FullLinkRecord();
        record.setId(cursor.getInt(0)); // id set

        Logreport.MsgItem fullLink = new Logreport.MsgItem();
        fullLink.msgTimestamp = cursor.getLong(1);
        fullLink.module = cursor.getString(2);
        fullLink.requestId = cursor.getString(3);
        fullLink.cmd = cursor.getString(4);
        fullLink.resultCode = cursor.getString(5);
        fullLink.errMsg = cursor.getString(6);
        fullLink.param = cursor.getString(7);
        fullLink.logLevel = cursor.getInt(8);
        fullLink.message = cursor.getString(9);
        fullLink.reportState = cursor.getString(10);

        fullLink.positions = readPosition(cursor);

        fullLink.costTime = cursor.getInt(11);
        record.setMsgItem(fullLink); // 设置有效链路信息

        record.setNanoTime(cursor.getString(15));
        // Loaded rows are already in the table, so this flag makes insertAll skip them instead of
        // inserting them a second time.
        record.setReported(true);
        return record;
    }

    /**
     * Always returns a Position, even for rows that were stored without one.
     */
    private Sspservice.Position readPosition(Cursor cursor) {
        Sspservice.Position position = new Sspservice.Position();
        position.posId = cursor.getLong(12);

        position.adCount = cursor.getInt(13);

        position.adRewardTrigger = cursor.getInt(14);
        return position;
    }

    /**
     * The values are inlined as quoted literals, with single quotes doubled, because
     * deleteByRecords passes no selection arguments. The list must not be empty, or the last
     * setCharAt would overwrite the opening parenthesis.
     */
    private String buildNanoTimeInClause(List<FullLinkRecord> list) {
        // "nanoTime in ('1st', '2nd', '3rd')"
        StringBuilder where = new StringBuilder();
        where.append("nanoTime").append(" in ");
        where.append('(');
        // Two records with nanoTime 12 and O'1 give nanoTime in ('12','O''1'); a null nanoTime
        // becomes the literal 'null'.
        for (FullLinkRecord item : list) {
            // 单引号转义，避免破坏 SQL 语句
            where.append("'").append(String.valueOf(item.getNanoTime()).replace("'", "''")).append("'")
                    .append(",");
        }
        where.setCharAt(where.length() - 1, ')');
        return where.toString();
    }

    /**
     * Returns the number of rows inserted in this call. On any failure the transaction is not
     * marked successful, so all rows roll back, no record is flagged and 0 is returned.
     */
    public int insertAll(List<FullLinkRecord> data) {
        int insertNum = 0;

        // A null helper or a null or empty input returns 0 without opening the database.
        if (dbHelper == null || data == null || data.size() <= 0) {
            return insertNum;
        }
        SQLiteDatabase database = null;
        SQLiteStatement sqLiteStatement = null;
        String tableName = getTableName();
        // Bind positions follow getColumns. Position 1 is id and is never bound, so it stays NULL
        // and the AUTOINCREMENT key gives each row a new id.
        String insertSql = buildInsertSql(tableName, getColumns());
        List<FullLinkRecord> inserted = new ArrayList<>();
        try {
            database = dbHelper.getWritableDatabase();
            // The statement is compiled once and then reused for every record.
            sqLiteStatement = database.compileStatement(insertSql);
            database.beginTransaction();
            for (FullLinkRecord record : data) {
                // Null records, records already reported and records without a message are skipped
                // and not counted.
                if (record == null || record.isReported()
                        || record.getMsgItem() == null) {
                    continue;
                }
                // The flag is set once the transaction commits, so a record whose batch fails is
                // tried again on a retry.
                inserted.add(record);
                Logreport.MsgItem fullLink = record.getMsgItem();
                sqLiteStatement.clearBindings();
                sqLiteStatement.bindLong(2, fullLink.msgTimestamp);
                // bindString throws IllegalArgumentException on a null value, so any null text
                // field in MsgItem, or a null nanoTime, fails the whole batch.
                sqLiteStatement.bindString(3, fullLink.module);
                sqLiteStatement.bindString(4, fullLink.requestId);
                sqLiteStatement.bindString(5, fullLink.cmd);
                sqLiteStatement.bindString(6, fullLink.resultCode);
                sqLiteStatement.bindString(7, fullLink.errMsg);
                sqLiteStatement.bindString(8, fullLink.param);
                sqLiteStatement.bindLong(9, fullLink.logLevel);
                sqLiteStatement.bindString(10, fullLink.message);
                sqLiteStatement.bindString(11, fullLink.reportState);
                sqLiteStatement.bindLong(12, fullLink.costTime);

                // When positions is null, bindings 13 to 15 stay NULL: the statement is cleared
                // before each record.
                if (fullLink.positions != null) {
                    final Sspservice.Position fullLinkPosition = fullLink.positions;
                    sqLiteStatement.bindLong(13, fullLinkPosition.posId);
                    sqLiteStatement.bindLong(14, fullLinkPosition.adCount);
                    sqLiteStatement.bindLong(15, fullLinkPosition.adRewardTrigger);
                }

                // nanoTime is UNIQUE NOT NULL in the table, so a value that is already stored
                // makes executeInsert throw and the whole batch roll back.
                sqLiteStatement.bindString(16, record.getNanoTime());

                sqLiteStatement.executeInsert();
                insertNum++;
            }
            // For three records where one is already reported, two rows are inserted, 2 is
            // returned and both of those records are flagged here.
            database.setTransactionSuccessful();
            for (FullLinkRecord record : inserted) {
                record.setReported(true);
            }

        } catch (Throwable e) {
            // Rows inserted so far are undone because the transaction was never marked successful,
            // so the count is reset to match.
            insertNum = 0;
            Log.e("FullLinkTableHelper", " insert to " + tableName + " failed", e);
        } finally {
            if (sqLiteStatement != null) {
                sqLiteStatement.close();
            }
            // Also runs when getWritableDatabase or compileStatement failed before
            // beginTransaction; endTransactionSafely skips a null database and logs, rather than
            // throws, any error from ending the transaction.
            endTransactionSafely(database, tableName);
            dbHelper.closeDatabase(database, null);
        }
        return insertNum;
    }

    @Override
    public ContentValues toContentValues(FullLinkRecord data) {
        ContentValues values = new ContentValues();
        // Without a message, only nanoTime is written.
        if (data.getMsgItem() != null) {
            Logreport.MsgItem fullLink = data.getMsgItem();
            values.put("msgtimestamp", fullLink.msgTimestamp);
            values.put("module", fullLink.module);
            values.put("requestId", fullLink.requestId);
            values.put("cmd", fullLink.cmd);
            values.put("resultCode", fullLink.resultCode);
            values.put("errMsg", fullLink.errMsg);
            values.put("param", fullLink.param);
            values.put("logLevel", fullLink.logLevel);
            values.put("message", fullLink.message);
            values.put("reportState", fullLink.reportState);


            // A null Position leaves posId, adCount and adRewardTrigger out of the values.
            putPositionValues(fullLink.positions, values);

            values.put("costTime", fullLink.costTime);
        }
        values.put("nanoTime", data.getNanoTime());
        return values;
    }

    private void putPositionValues(Sspservice.Position fullLinkPosition, ContentValues values) {
        if (fullLinkPosition == null) {
            return;
        }

        values.put("posId", fullLinkPosition.posId);
        values.put("adCount", fullLinkPosition.adCount);
        values.put("adRewardTrigger", fullLinkPosition.adRewardTrigger);
    }

    /**
     * For table t and columns {id, x}, Arrays.toString gives [id, x], the brackets are cut off to
     * leave id, x, and the result is INSERT INTO t(id, x)values(?,?). One placeholder is added per
     * column, and the last comma becomes the closing parenthesis.
     */
    public static String buildInsertSql(String tableName, String[] columns) {
        // INSERT INTO TABLE1(col1,col2,col3)values(?,?,?)
        StringBuilder rawColumns = new StringBuilder(Arrays.toString(columns));

        StringBuilder s = new StringBuilder("INSERT INTO ");
        s.append(tableName).append('(')
                .append(rawColumns.substring(1, rawColumns.length() - 1))
                .append(")values(");
        for (int index = 0; index < columns.length; index++) {
            s.append("?,");
        }
        s.setCharAt(s.length() - 1, ')');
        return s.toString();
    }

    /**
     * delete by nanoTime
     *
     * @param nanoTime 记录的 nanoTime
     * @return 受影响行数
     */
    public int deleteByNanoTime(String nanoTime) {
        // Null or empty input returns 0 without running a delete.
        if (TextUtils.isEmpty(nanoTime)) {
            return 0;
        }
        return delete("nanoTime=?", new String[]{ nanoTime });
    }

    /**
     * 根据 FullLinkRecord 来删除
     *
     * @param list of FullLinkRecord
     * @return 受影响行数
     */
    public int deleteByRecords(List<FullLinkRecord> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        // Returns the number of rows actually deleted, which can be lower than the list size when
        // some records were never stored.
        return delete(buildNanoTimeInClause(list), null);
    }

    /**
     * database is null when getWritableDatabase threw. Errors here are logged so that they do not
     * replace the result of insertAll.
     */
    private void endTransactionSafely(SQLiteDatabase database, String tableName) {
        try {
            if (database != null) {
                database.endTransaction();
            }
        } catch (Exception e) {
            Log.e("FullLinkTableHelper", " endTransaction " + tableName + " failed", e);
        }
    }

}
