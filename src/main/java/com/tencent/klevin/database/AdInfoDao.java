/*
 * Maps AdInfoItem objects to rows of the ad_info table and back, leaving the actual queries and
 * deletes to the inherited query and delete methods. The two tracking URL lists are stored as
 * single comma-joined strings: joinList flattens them on write and splitToList rebuilds them on
 * read. A lookup by package name returns the last matching row, and deleteExpired removes rows
 * whose loadTime is more than three hours old.
 */
package com.tencent.klevin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.klevin.storage.db.BaseDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 广告数据
 * +-----+------------+---------------+-----------------+--------------------+----------------+---------------+------------+---------+-----------+-----------+--------+------+--------+--------+--------+
 * | id  | packageName|   appName     |    imageUrl     | downloadTrackUrls  |installTrackUrls| requestId     |  posID     |loadTime |isPresent  |isCached   | extra1 |extra2| extra3 |
 * +-----+------------+---------------+-----------------+--------------------+----------------+---------------+------------+---------+-----------+-----------+--------+------+--------+--------+
 * |     |            |               |                 |                    |                |               |            |         |           |           |        |      |        |
 * +-----+------------+---------------+-----------------+--------------------+----------------+---------------+------------+---------+---------------------------+--------+------+--------+--------+
 */
public class AdInfoDao extends BaseDao<AdInfoItem> {

    /**
     * Only these six columns are read back, and their order fixes the cursor indices 0 to 5 that
     * fromCursor uses, so the two must change together.
     */
    private String[] getColumns() {
        return new String[]{"id", "packageName", "appName", "imageUrl", "downloadTrackUrls", "installTrackUrls"};
    }

    @Override
    public String getTableName() {
        return AdInfoTable.tableName;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        AdInfoTable.createTable(database);
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }

    @Override
    public AdInfoItem fromCursor(Cursor cursor) {
        AdInfoItem ad = new AdInfoItem();
        ad.setId(cursor.getInt(0));
        ad.setPackageName(cursor.getString(1));
        ad.setAppName(cursor.getString(2));
        ad.setImageUrl(cursor.getString(3));

        // A NULL or empty column becomes an empty list, so readers get a non-null list even when
        // nothing was tracked.
        ad.setDownloadTrackUrls(splitToList(cursor.getString(4)));

        ad.setInstallTrackUrls(splitToList(cursor.getString(5)));

        return ad;
    }

    /**
     * splitToList
     *
     * @param value 逗号分隔的字符串
     */
    private List<String> splitToList(String value) {
        List<String> list;
        // Null and empty both give the immutable shared empty list, so a caller that wants to add
        // to the result must copy it first.
        if (value == null || value.length() == 0) {
            list = Collections.emptyList();
        } else {
            // split drops trailing empty strings but keeps inner ones, so "a,,b," gives [a, , b];
            // an element that itself held a comma comes back as two elements.
            String[] strings = value.split(",");
            list = new ArrayList<>(strings.length);
            list.addAll(Arrays.asList(strings));
        }
        return list;
    }

    @Override
    public ContentValues toContentValues(AdInfoItem adInfo) {
        ContentValues contentValues = new ContentValues();
        // A null item yields empty values rather than an error.
        if (adInfo == null) {
            return contentValues;
        }
        // The id is left out so the table's AUTOINCREMENT key assigns it on insert.
        contentValues.put("packageName", adInfo.getPackageName());
        contentValues.put("appName", adInfo.getAppName());
        contentValues.put("imageUrl", adInfo.getImageUrl());
        contentValues.put("downloadTrackUrls", joinList(adInfo.getDownloadTrackUrls()));
        contentValues.put("installTrackUrls", joinList(adInfo.getInstallTrackUrls()));
        // Written so that deleteExpired can find the row by its age.
        contentValues.put("loadTime", adInfo.loadTime);
        return contentValues;
    }

    private String joinList(List<String> list) {
        String result;
        // Null and empty lists both store "", which splitToList reads back as an empty list, so a
        // null list does not survive a round trip.
        if (list == null || list.isEmpty()) {
            result = "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (String elem : list) {
                sb.append(elem).append(",");
            }
            // Drops the trailing comma: [a, b] first builds "a,b," and ends as "a,b".
            sb.deleteCharAt(sb.length() - 1);
            result = sb.toString();
        }
        return result;
    }

    public AdInfoItem findByPackageName(String packageName) {
        return findByColumn("packageName", packageName);
    }

    private AdInfoItem findByColumn(String column, String value) {
        // 取查询结果中的最后一条
        List<AdInfoItem> data = query(getColumns(), column + "=?", new String[]{value}, null);
        // Returns null when nothing matches; with several matches, the last element of the query
        // result wins.
        return (data == null || data.isEmpty())? null : data.get(data.size() - 1);
    }


    /**
     * 删除过期广告
     *
     * @return 受影响行数
     */
    public int deleteExpired() {
        // 三个小时之前的数据删除
        long expiringTimestamp = System.currentTimeMillis() - 3 * 3600 * 1000;
        // 3 * 3600 * 1000 is 10,800,000 ms, so a row loaded at now minus four hours is deleted and
        // one loaded at now minus two hours is kept; rows whose loadTime is NULL fail the
        // comparison and are also kept.
        return delete("loadTime<?", new String[]{ String.valueOf(expiringTimestamp) });
    }
}
