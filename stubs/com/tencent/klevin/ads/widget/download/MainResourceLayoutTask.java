package com.tencent.klevin.ads.widget.download;

/**
 * Stands in for the Klevin SDK's main-resource layout in a web ad, which lays out nothing here.
 */
public class MainResourceLayoutTask implements Runnable {

    public MainResourceLayoutTask(MainResourceMeasureCallback callback, double left, double top, double width,
                                  double height) {
    }

    @Override
    public void run() {
    }
}
