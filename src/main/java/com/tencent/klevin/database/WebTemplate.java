/*
 * Holds one web_template row: id, url, content, etag and contentSize. The shorter constructors
 * chain to the five-argument one, so new WebTemplate(url, content, etag) gives id -1 and
 * contentSize 0. WebTemplateDao.fromCursor uses the full form, with every value taken from the
 * row.
 */
package com.tencent.klevin.database;

import com.tencent.klevin.storage.db.DatabaseEntity;

public class WebTemplate implements DatabaseEntity {

    public int id;
    public String url;
    public String content;
    public String etag;
    public long contentSize;

    public WebTemplate(String url, String content, String etag) {
        this(-1, url, content, etag);
    }

    public WebTemplate(int id, String url, String content, String etag) {
        this(id, url, content, etag, 0);
    }

    public WebTemplate(int id, String url, String content, String etag, long contentSize) {
        this.id = id;
        this.url = url;
        this.content = content;
        this.etag = etag;
        this.contentSize = contentSize;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getEtag() {
        return etag;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public long getContentSize() {
        return contentSize;
    }

    public void setContentSize(long contentSize) {
        this.contentSize = contentSize;
    }
}
