package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import java.io.FileOutputStream;

/**
 * The app's start in Robolectric, its host here (see README): starts the stand-in server, then
 * launches the launcher activity, or the activity named by -Dactivity with the string extras of
 * -Dextras (k=v;k2=v2), with the media files of -Dmedia (a.png;clip.mp4:15000) in MediaStore,
 * follows the activities it starts, prints the visible texts of the screen it reaches and writes
 * its PNG to -Dpng (default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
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
                String[] kv = pair.split("=", 2);
                intent.putExtra(kv[0], kv[1]);
            }
        }
        Activity activity = launch(intent);
        for (int step = 0; step < 10; step++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = launch(next);
        }
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        System.out.println("Screen: " + activity.getClass().getName()
                + (root == activity.getWindow().getDecorView() ? "" : " (dialog)"));
        printTexts(root);
        String png = System.getProperty("png", "");
        if (png.isEmpty() || png.startsWith("${")) {
            png = "target/screen.png";
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        // Drawn by the hardware renderer, as on a device (outlines clip, e.g. rounded containers).
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware");
        int[] copied = {-1};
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
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    private static void printTexts(View view) {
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
