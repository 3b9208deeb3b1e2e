/*
 * Wraps one full-link message together with its nanoTime key and a reported flag.
 * FullLinkDao.insertAll skips flagged records and sets the flag only after a committed insert,
 * while fromCursor sets it on every record it loads.
 */
package com.tencent.klevin.database;

import com.tencent.klevin.protocol.logreport.nano.Logreport;
import com.tencent.klevin.storage.db.DatabaseEntity;

public class FullLinkRecord implements DatabaseEntity {

    public int id;
    public Logreport.MsgItem msgItem;
    public String nanoTime;
    /**
     * Starts false so that a newly built record is picked up by insertAll.
     */
    public boolean reported = false;

    @Override
    public int getId() {
        return id;
    }

    public Logreport.MsgItem getMsgItem() {
        return msgItem;
    }

    public String getNanoTime() {
        return nanoTime;
    }

    public boolean isReported() {
        return reported;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public void setMsgItem(Logreport.MsgItem msgItem) {
        this.msgItem = msgItem;
    }

    public void setNanoTime(String nanoTime) {
        this.nanoTime = nanoTime;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

}
