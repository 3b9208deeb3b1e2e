package com.tencent.klevin.ads.widget.download;

import android.view.View;

/**
 * Stands in for the Klevin SDK's web ad view: the content view and main-resource switch that the
 * measure callbacks read.
 */
public class WebAdView {

    public View contentView;
    public boolean mainResourceEnabled;

    static boolean isMainResourceEnabled(WebAdView view) {
        return view.mainResourceEnabled;
    }

    static View getContentView(WebAdView view) {
        return view.contentView;
    }
}
