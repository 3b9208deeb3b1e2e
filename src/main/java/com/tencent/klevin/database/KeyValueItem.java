/*
 * Holds an id from the DatabaseEntity contract plus key, value and extra strings, read and set
 * through plain accessors with no checks and no defaults beyond Java's null and 0.
 */
package com.tencent.klevin.database;

import com.tencent.klevin.storage.db.DatabaseEntity;

/**
 * Entity for the key_value table. KeyValueDao maps key, value and extra to key_string,
 * value_string and extra1.
 */
public class KeyValueItem implements DatabaseEntity {

    public int id;
    public String key;
    public String value;
    public String extra;

    public String getExtra() {
        return extra;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }
}
