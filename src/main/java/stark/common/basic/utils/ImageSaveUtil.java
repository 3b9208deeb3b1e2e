package stark.common.basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Saves a picture: stores a bitmap as a PNG among the app's pictures, and copies a stored
 * picture to a path.
 */
public class ImageSaveUtil {

    /** Stores the bitmap as a new PNG in the app's pictures folder; its Uri, or null on failure. */
    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        // The app-specific pictures folder needs no storage permission and is removed with the
        // app. The file is named by the current millisecond.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".png");
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG) ? Uri.fromFile(file) : null;
    }

    /** Writes the picture behind the Uri to the path. */
    public static void copyUriToPath(Uri uri, String path) {
        try {
            // If the Uri cannot be opened, the exception is only printed. Nothing is written and
            // the caller is not told.
            FileIOUtils.writeFileFromIS(path, Utils.getApp().getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
