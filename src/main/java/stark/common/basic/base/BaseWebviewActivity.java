/*
 * Shows one URL in a WebView created in code. The URL comes from the EXTRA_URL extra, which
 * openAssetPrivacy fills with the bundled privacy page.
 */
package stark.common.basic.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A page shown in a WebView: the privacy policy and the terms shipped in the app's assets.
 */
public class BaseWebviewActivity extends AppCompatActivity {

    public static final String DEF_PRIVACY = "file:///android_asset/privacy.html";
    public static final String DEF_TERMS = "file:///android_asset/terms.html";
    public static final String EXTRA_URL = "url";

    public static void openAssetPrivacy(Activity activity) {
        activity.startActivity(new Intent(activity, BaseWebviewActivity.class).putExtra(EXTRA_URL, DEF_PRIVACY));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // No WebView settings are changed, so the page loads with WebView defaults.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
