package stark.common.basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app's own helpers: a background runner, file paths, a Gson store in SharedPreferences,
 * bitmaps and image geometry, and the cached Baidu access tokens.
 */
public class AppUtil {

    /** Access token for body segmentation. */
    public static String bodySegToken;
    /** Access token for plant recognition. */
    public static String plantToken;
    /** Access token for speech recognition. */
    public static String speechToken;

    /**
     * The SharedPreferences file shared by saveObject and readObject.
     */
    private static final String STORE = "stk_store";

    /**
     * Runs source.subscribeTo on an I/O thread and hands each value to source.accept on the main
     * thread; an error, or a null value, arrives as accept(null). The subscription is disposed when
     * the owner (may be null) is destroyed.
     */
    public static void runInBackground(LifecycleOwner owner, Source source) {
        Observable.create(new SourceOnSubscribe(source))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifecycleAwareObserver(owner, source));
    }

    /**
     * A new file path under the app's files folder: base + dir + "/" + a unique name + ext. The
     * folder is created; no file at the returned path exists yet.
     */
    public static String newFilePath(String dir, String ext) {
        // dir is appended as is, so it must start with "/". For example, "/record" gives
        // <files>/record.
        String folder = PathUtils.getFilesPathExternalFirst() + dir;
        FileUtils.createOrExistsDir(folder);
        // Names are millisecond timestamps. If a file already has the name, the next number is
        // tried; for example, 1000.png taken gives 1001.png.
        long name = System.currentTimeMillis();
        while (new File(folder, name + ext).exists()) {
            name++;
        }
        return folder + "/" + name + ext;
    }

    /** The value stored by saveObject for this type, or null when there is none. */
    public static Object readObject(Context context, Type type) {
        // The key is type.toString(), so each type holds one value. readObject finds the value
        // only when passed an equal type.
        String json = context.getSharedPreferences(STORE, Context.MODE_PRIVATE)
                .getString(type.toString(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    /** Stores the value as JSON under its type, replacing what was stored before. */
    public static void saveObject(Context context, Object value, Type type) {
        // apply() writes to disk in the background, but readObject sees the new value at once.
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit()
                .putString(type.toString(), new Gson().toJson(value, type)).apply();
    }

    /** The size in pixels of the image as drawn inside the view. */
    public static Point getDrawnImageSize(ImageView iv) {
        Drawable d = iv.getDrawable();
        if (d == null) {
            return new Point(0, 0);
        }
        float[] values = new float[9];
        // Only the scale entries are read, because translation does not change the drawn size. For
        // example, a 1000x500 drawable at scale 0.5 is drawn 500x250.
        iv.getImageMatrix().getValues(values);
        return new Point(Math.round(d.getIntrinsicWidth() * values[Matrix.MSCALE_X]),
                Math.round(d.getIntrinsicHeight() * values[Matrix.MSCALE_Y]));
    }

    /** Maps r from a srcW x srcH space to a dstW x dstH space, as a new rectangle. */
    public static RectF mapRect(int srcW, int srcH, int dstW, int dstH, RectF r) {
        // srcW and srcH must be non-zero. For example, 1000x500 to 500x250 halves each coordinate:
        // (100,40,300,200) becomes (50,20,150,100).
        float sx = (float) dstW / srcW;
        float sy = (float) dstH / srcH;
        return new RectF(r.left * sx, r.top * sy, r.right * sx, r.bottom * sy);
    }

    /** Clamps r in place to the bitmap's bounds. */
    public static void clampToBitmap(Bitmap bmp, RectF r) {
        // Each edge is clamped on its own into [0, width] or [0, height]. For example, left -10
        // and right 50 on a 40-wide bitmap become 0 and 40.
        r.left = Math.max(0, Math.min(r.left, bmp.getWidth()));
        r.right = Math.max(0, Math.min(r.right, bmp.getWidth()));
        r.top = Math.max(0, Math.min(r.top, bmp.getHeight()));
        r.bottom = Math.max(0, Math.min(r.bottom, bmp.getHeight()));
    }

    /** True when there is no bitmap or it has no pixels. */
    public static boolean isEmptyBitmap(Bitmap b) {
        return b == null || b.getWidth() == 0 || b.getHeight() == 0;
    }

    /** Recycles the bitmap unless it is null or recycled already. */
    public static void recycle(Bitmap b) {
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
    }

    /** Throws IllegalArgumentException with the message when the value is null or empty. */
    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    /** The application's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
