/*
 * Plain holder for one ad_info row. AdInfoDao.fromCursor fills it through the setters, and
 * AdInfoDao.toContentValues reads it back through the getters and the public loadTime field.
 */
package com.tencent.klevin.database;

import com.tencent.klevin.storage.db.DatabaseEntity;

import java.util.List;

/**
 * Maps to ad_info. AdInfoDao writes loadTime but never reads it back.
 */
public class AdInfoItem implements DatabaseEntity {

    /**
     * Both constructors leave it at 0; fromCursor sets it from the row.
     */
    public int id;   // 表id
    public String packageName;   // 广告返回的packageName
    public String appName;       // 广告应用名
    /**
     * Saved as one comma-joined column; a row read back gives an empty list, not null, when that
     * column is empty.
     */
    public List<String> downloadTrackUrls;  // 下载激活监测
    public List<String> installTrackUrls;   // 安装激活监测
    public String imageUrl;   // 广告图片
    /**
     * deleteExpired compares the stored value with System.currentTimeMillis() minus three hours,
     * so it must be in epoch milliseconds for expiry to work. It has no accessor, so AdInfoDao
     * reads the field directly.
     */
    public long loadTime;

    public AdInfoItem() {}

    public AdInfoItem(String packageName, String appName,
            List<String> downloadTrackUrls, List<String> installTrackUrls, String imageUrl, long loadTime) {
        this.packageName = packageName;
        this.appName = appName;
        this.downloadTrackUrls = downloadTrackUrls;
        this.installTrackUrls = installTrackUrls;
        this.imageUrl = imageUrl;
        this.loadTime = loadTime;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public List<String> getDownloadTrackUrls() {
        return downloadTrackUrls;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getInstallTrackUrls() {
        return installTrackUrls;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDownloadTrackUrls(List<String> downloadTrackUrls) {
        this.downloadTrackUrls = downloadTrackUrls;
    }

    public void setInstallTrackUrls(List<String> installTrackUrls) {
        this.installTrackUrls = installTrackUrls;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }
}
