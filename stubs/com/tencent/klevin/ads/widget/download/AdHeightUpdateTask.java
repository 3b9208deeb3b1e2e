package com.tencent.klevin.ads.widget.download;

/**
 * Stands in for the Klevin SDK's web ad height update, which resizes nothing here.
 */
public class AdHeightUpdateTask implements Runnable {

    public AdHeightUpdateTask(MeasureAdCallback callback, double height) {
    }

    @Override
    public void run() {
    }
}
