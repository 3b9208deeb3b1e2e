/*
 * Builds the agreement message by filling the privacy name into the agreement string, then marks
 * that name with a link span and a colour span.
 */
package stark.common.core.agreement;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import stark.common.core.R;

/**
 * The agreement's text, its privacy policy name a coloured link to the policy page.
 */
public class AgreementTextBuilder {
    private final Context context;

    public AgreementTextBuilder(Context context) {
        this.context = context;
    }

    public CharSequence build(AgreementListener holder) {
        String link = context.getString(R.string.stk_agreement_privacy);
        String text = context.getString(R.string.stk_agreement_text, link);
        SpannableString spannable = new SpannableString(text);
        // The spans cover the first place the privacy name appears in the filled-in text.
        int start = text.indexOf(link);
        int end = start + link.length();
        // The link span gets this builder and the holder the dialog passed in.
        spannable.setSpan(new PrivacyLinkSpan(this, holder), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.stk_agreement_link)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
