package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's start in Robolectric, its host here (see README): starts the stand-in server, then
 * launches the launcher activity, or the activity named by -Dactivity with the string extras of
 * -Dextras (k=v;k2=v2), with the media files of -Dmedia (a.png;clip.mp4:15000) in MediaStore,
 * follows the activities it starts, taps the views named by -Dclick (id names, a;b;c, or
 * android:id/button1: the first visible one, on a dialog shown or else on the screen, or the row
 * or container around it that takes the tap; a screen that finishes goes back to the one below),
 * prints the visible texts of the screen it reaches (and, where it finished, its result) and
 * writes its PNG to -Dpng (default target/screen.png). The permissions the app asks for are
 * allowed, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A build property left unset arrives as its literal ${...} placeholder, so such values
        // count as absent below.
        standin.StandInServer.start();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(standin.MediaStoreProvider.class, "media");
        String media = System.getProperty("media", "");
        if (!media.isEmpty() && !media.startsWith("${")) {
            standin.MediaStoreProvider.put(context, media.split(";"));
        }
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty() || name.startsWith("${")
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        String extras = System.getProperty("extras", "");
        if (!extras.isEmpty() && !extras.startsWith("${")) {
            for (String pair : extras.split(";")) {
                // The limit of 2 keeps any later '=' inside the value. A pair without '=' throws
                // here.
                String[] kv = pair.split("=", 2);
                intent.putExtra(kv[0], kv[1]);
            }
        }
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS);
        // Grants every permission the manifest requests, so no permission prompt stops the run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        Deque<Activity> screens = new ArrayDeque<>();
        screens.push(launch(intent));
        follow(screens);
        String clicks = System.getProperty("click", "");
        for (String id : clicks.isEmpty() || clicks.startsWith("${") ? new String[0] : clicks.split(";")) {
            Activity top = screens.peek();
            // A name with ':' is a full resource name such as android:id/button1. Plain names are
            // ids of the app's package.
            int viewId = id.contains(":") ? top.getResources().getIdentifier(id, null, null)
                    : top.getResources().getIdentifier(id, "id", top.getPackageName());
            // The latest dialog may already be dismissed, so it is only searched while showing.
            Dialog shown = ShadowDialog.getLatestDialog();
            View view = shown != null && shown.isShowing()
                    ? findVisible(shown.getWindow().getDecorView(), viewId) : null;
            view = view != null ? view : findVisible(top.getWindow().getDecorView(), viewId);
            if (view == null) {
                throw new AssertionError("No visible view " + id + " on " + top.getClass().getName());
            }
            // Climbs to the nearest ancestor with a click listener. If none has one, the outermost
            // view is clicked and nothing reacts.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            idle();
            // The bottom screen is kept even when it finishes, so its texts and result can still
            // be printed.
            while (screens.size() > 1 && screens.peek().isFinishing()) {
                screens.pop();
            }
            follow(screens);
        }
        Activity activity = screens.peek();
        // Five rounds of idle() give 10 s of looper time and real time.
        for (int i = 0; i < 5; i++) {
            idle(); // images load on background threads, the first ones slowly
        }
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        System.out.println("Screen: " + activity.getClass().getName()
                + (root == activity.getWindow().getDecorView() ? "" : " (dialog)"));
        printTexts(root);
        if (activity.isFinishing()) {
            Intent data = shadowOf(activity).getResultIntent();
            System.out.println("Finished: result " + shadowOf(activity).getResultCode()
                    + (data == null || data.getExtras() == null ? "" : " " + data.getExtras()));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + Ui.toast());
        }
        String png = System.getProperty("png", "");
        if (png.isEmpty() || png.startsWith("${")) {
            png = "target/screen.png";
        }
        // createBitmap rejects a zero size, so an unlaid-out root still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        // Drawn by the hardware renderer, as on a device (outlines clip, e.g. rounded containers).
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware");
        // Starts at -1 so a callback that never fires counts as a failed copy. The view is then
        // drawn in software instead.
        int[] copied = {-1};
        // dialog is non-null here, because root differs from the activity's decor view only when a
        // showing dialog was found.
        Window window = root == activity.getWindow().getDecorView() ? activity.getWindow() : dialog.getWindow();
        PixelCopy.request(window, bitmap, result -> copied[0] = result, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        if (copied[0] != PixelCopy.SUCCESS) {
            root.draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png);
    }

    private static Activity launch(Intent intent) throws Exception {
        // Needs an explicit component; implicit intents never reach here because follow() stops on
        // them.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Launches the activities that the top screen starts, and those they start. */
    private static void follow(Deque<Activity> screens) throws Exception {
        // Capped at 10 so screens that keep starting one another cannot loop forever. A start
        // without a component ends the chain.
        for (int step = 0; step < 10; step++) {
            Intent next = shadowOf(screens.peek()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            screens.push(launch(next));
        }
    }

    /**
     * Forty rounds give 2 s of looper time, while the sleeps give background threads the same 2 s
     * of real time.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the clock runs as on a device
            Thread.sleep(50);
        }
    }

    /** The first visible view with this id (depth first), for -Dclick. */
    private static View findVisible(View view, int id) {
        // A hidden view hides its whole subtree, so nothing under it is matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findVisible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // Hidden subtrees are skipped, so only texts a user could see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
