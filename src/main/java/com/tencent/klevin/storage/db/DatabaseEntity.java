package com.tencent.klevin.storage.db;

/**
 * A row of a DAO's table: its id is the table's primary key, written back after an insert.
 */
public interface DatabaseEntity {

    int getId();

    /**
     * Ids are int, so BaseDao narrows the long row id before setting it.
     */
    void setId(int id);
}
