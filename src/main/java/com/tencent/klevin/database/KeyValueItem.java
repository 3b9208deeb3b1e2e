package com.tencent.klevin.database;

import com.tencent.klevin.storage.db.DatabaseEntity;

/**
 * Entity for the key_value table. No DAO mapping for it is shown here, so how these fields map to
 * key_string and value_string is not visible.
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
