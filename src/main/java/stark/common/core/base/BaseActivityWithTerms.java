package stark.common.core.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import stark.common.core.agreement.AgreementDialog;
import stark.common.core.agreement.AgreementListener;

/**
 * A screen that asks the user to agree to the terms on the first run: once agreed, that is
 * remembered and onTermsAgreed() follows at once on every later start.
 */
public abstract class BaseActivityWithTerms extends AppCompatActivity {

    private static final String PREFS = "stk_terms";
    private static final String KEY_AGREED = "agreed";

    /** The agreement's holder: its activity, and agreeing remembers it and goes on. */
    public static class TermsHolder implements AgreementListener {
        public final BaseActivityWithTerms activity;

        public TermsHolder(BaseActivityWithTerms activity) {
            this.activity = activity;
        }

        @Override
        public void onAgree() {
            // apply() writes to disk in the background, but the in-memory value is already true,
            // so a later checkTerms() in this process sees it at once.
            activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, true).apply();
            activity.onTermsAgreed();
        }
    }

    /** Goes on when the user agreed before, else shows the agreement. */
    protected void checkTerms() {
        // The default is false, so a first run, or a run after the app's data is cleared, shows
        // the dialog.
        if (getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean(KEY_AGREED, false)) {
            onTermsAgreed();
        } else {
            new AgreementDialog(this, new TermsHolder(this)).show();
        }
    }

    /**
     * Reached either straight from checkTerms() or from the dialog's onAgree(), so it must not
     * assume the dialog was shown.
     */
    protected abstract void onTermsAgreed();
}
