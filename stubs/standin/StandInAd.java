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
 * finds a plain view saying what it stands for, or no ad when a test's own call clears fill;
 * tapping the view closes it. A splash ends by itself after SPLASH_MS, as a real one counts down.
 * A full-screen ad shows that view in a full-screen dialog.
 */
public final class StandInAd {

    /** Whether loads find an ad; on unless a test turns it off. */
    public static boolean fill = true;

    /** How long a splash ad shows before it ends by itself. */
    public static final long SPLASH_MS = 1000;

    private StandInAd() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Runs the splash's end after SPLASH_MS unless the splash was tapped (skipped) first. */
    public static View splash(Context context, Runnable onSkip, Runnable onEnd) {
        boolean[] over = {false};
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!over[0]) {
                over[0] = true;
                onEnd.run();
            }
        }, SPLASH_MS);
        return view(context, "splash", () -> {
            if (!over[0]) {
                over[0] = true;
                onSkip.run();
            }
        });
    }

    /** The plain view in place of an ad of the given kind; a tap runs onTap. */
    public static View view(Context context, String kind, Runnable onTap) {
        TextView view = new TextView(context);
        view.setText("Stand-in " + kind + " ad (tap to close)");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (96 * context.getResources().getDisplayMetrics().density));
        view.setBackgroundColor(0xFFB3E5FC);
        view.setTextColor(0xFF0D47A1);
        view.setId(android.R.id.closeButton); // tapped by -Dclick="android:id/closeButton"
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
