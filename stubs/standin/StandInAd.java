package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Shared by the ad SDK stand-ins (GroMore com.bytedance.msdk, Kuaishou com.kwad.sdk.api), which
 * show no real ad and use no network: every answer comes later, posted on the main thread; a load
 * finds no ad unless a test's own call sets fill; a found ad is a plain view saying what it stands
 * for, and tapping it closes it. A full-screen ad shows that view in a full-screen dialog.
 */
public final class StandInAd {

    /** Whether loads find an ad; off (no ad) unless a test turns it on. */
    public static boolean fill;

    private StandInAd() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The plain view in place of an ad of the given kind; a tap runs onTap. */
    public static View view(Context context, String kind, Runnable onTap) {
        TextView view = new TextView(context);
        view.setText("Stand-in " + kind + " ad (tap to close)");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (96 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(0xFFB3E5FC);
        view.setTextColor(0xFF0D47A1);
        view.setOnClickListener(v -> onTap.run());
        return view;
    }

    /** Shows a full-screen ad: onShow now, onClose when it is tapped closed. */
    public static void show(Activity activity, String kind, Runnable onShow, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setContentView(view(activity, kind, () -> {
            dialog.dismiss();
            onClose.run();
        }));
        dialog.show();
        onShow.run();
    }
}
