package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Small helpers the screen tests share: clicks, list picks, the main looper, toasts. */
public class Ui {

    /**
     * Advances only the looper clock, 20 ms per frame; it never sleeps, so work on background
     * threads may still be pending.
     */
    public static void idle(int frames) {
        for (int i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(1);
    }

    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** Clicks the row of a list, the way a tap on it does. */
    public static void pick(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        // The row needs a view holder before it can be tapped. Scrolling and three frames lay it
        // out, and a row still not laid out fails with a NullPointerException.
        rv.scrollToPosition(position);
        idle(3);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(1);
    }

    public static void pick(Activity a, int list, int position) {
        pick(a.getWindow().getDecorView(), list, position);
    }

    /** The activity the app started last, which must be of the type. */
    public static Intent started(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The text of the latest toast, plain or with the toast view of utilcode's ToastUtils. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with a custom view carries its text in that view's android.R.id.message
        // TextView, not in the shadow's text.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
