/*
 * Clickable text span that opens the privacy policy page stored in the app's assets. The page
 * opens in the activity held by the listener passed to the constructor.
 */
package stark.common.core.agreement;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.core.base.BaseActivityWithTerms.TermsHolder;

/**
 * 隐私政策链接
 */
public class PrivacyLinkSpan extends ClickableSpan {
    public final AgreementListener holder;

    public PrivacyLinkSpan(AgreementTextBuilder terms,
                           AgreementListener termsHolder) {
        this.holder = termsHolder;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The stored listener must really be a TermsHolder, or the cast throws ClassCastException
        // on click.
        BaseWebviewActivity.openAssetPrivacy(((TermsHolder) holder).activity);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Without a call to super, the default link colour is also skipped, so the span keeps the
        // text's own colour and gets no underline.
        ds.setUnderlineText(false);
    }
}
