/*
 * Maps WebTemplate objects to the web_template table, using the TemplateColumn enum for both the
 * column names and the cursor indices. Lookups go by url, which the table keeps unique.
 */
package com.tencent.klevin.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tencent.klevin.database.WebTemplateTable.TemplateColumn;
import com.tencent.klevin.storage.db.BaseDao;

import java.util.List;

public class WebTemplateDao extends BaseDao<WebTemplate> {

    /**
     * This order must match each TemplateColumn.index, because fromCursor reads by those indices
     * from rows projected with this array.
     */
    private String[] getColumns() {
        return new String[]{
                TemplateColumn.ID.columnName,
                TemplateColumn.URL.columnName,
                TemplateColumn.CONTENT.columnName,
                TemplateColumn.ETAG.columnName,
                TemplateColumn.CONTENT_SIZE.columnName,
        };
    }

    @Override
    public String getTableName() {
        return WebTemplateTable.tableName;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        WebTemplateTable.createTable(database);
    }

    @Override
    public String getPrimaryKey() {
        return TemplateColumn.ID.columnName;
    }

    @Override
    public WebTemplate fromCursor(Cursor cursor) {
        int id = cursor.getInt(TemplateColumn.ID.index);
        String url = cursor.getString(TemplateColumn.URL.index);
        String content = cursor.getString(TemplateColumn.CONTENT.index);
        String etag = cursor.getString(TemplateColumn.ETAG.index);
        long contentSize = cursor.getLong(TemplateColumn.CONTENT_SIZE.index);
        return new WebTemplate(id, url, content, etag, contentSize);
    }

    @Override
    public ContentValues toContentValues(WebTemplate data) {
        ContentValues values = new ContentValues();
        // id is not written, so the AUTOINCREMENT key sets it on insert; contentSize is always
        // put, even when it is 0.
        values.put(TemplateColumn.URL.columnName, data.getUrl());
        values.put(TemplateColumn.CONTENT.columnName, data.getContent());
        values.put(TemplateColumn.ETAG.columnName, data.getEtag());
        values.put(TemplateColumn.CONTENT_SIZE.columnName, data.getContentSize());
        return values;
    }

    public WebTemplate findByUrl(String url) {
        // A null or empty url returns null without running a query.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The clause uses the enum name URL rather than the column name. SQLite matches
        // identifiers case-insensitively, so it still selects the url column. Because url is
        // UNIQUE, at most one row can match.
        List<WebTemplate> resultList = query(getColumns(), TemplateColumn.URL + "=?", new String[]{url}, null);
        if (resultList != null && resultList.size() > 0) {
            return resultList.get(0);
        }
        return null;

    }

}
