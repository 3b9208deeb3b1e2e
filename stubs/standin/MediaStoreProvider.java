package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the device's media provider (MediaStore, authority "media"), which Robolectric
 * lacks; the start command and tests register it. Images and videos inserted under
 * .../images/media and .../video/media are kept in an in-memory SQLite table; query() lists them,
 * openFile() opens the file their _data names, the thumbnails tables are empty, and a thumbnail request (ContentResolver
 * .loadThumbnail) gets that same file. put() writes sample files and inserts them; there is no
 * video encoder here, so a video's file holds a still frame (a PNG).
 */
public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, duration INTEGER, date_added INTEGER, media_type INTEGER)");
        return true;
    }

    /**
     * Writes each named file ("red.png", or "clip.mp4:15000" for a video lasting 15000 ms) as a
     * solid frame under the app's Pictures folder and inserts it.
     */
    public static void put(Context context, String... names) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (String spec : names) {
            String[] parts = spec.split(":");
            File file = new File(dir, parts[0]);
            Bitmap frame = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.HSVToColor(new float[]{Math.abs(parts[0].hashCode()) % 360, 0.6f, 0.9f}));
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            boolean video = parts[0].endsWith(".mp4");
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, parts[0]);
            values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/png");
            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            if (parts.length > 1) {
                values.put(MediaStore.Video.VideoColumns.DURATION, Long.parseLong(parts[1]));
            }
            context.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /** Rows of the uri's kind (media_type 1 image, 3 video), the one row of an item's uri. */
    private Cursor rows(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        args.add(uri.getPathSegments().contains("video") ? "3" : "1");
        String where = "media_type = ?";
        if (uri.getLastPathSegment().matches("\\d+")) {
            where += " AND _id = ?";
            args.add(uri.getLastPathSegment());
        }
        if (selection != null) {
            where += " AND (" + selection + ")";
            args.addAll(Arrays.asList(selectionArgs == null ? new String[0] : selectionArgs));
        }
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().contains("thumbnails")) {
            return new MatrixCursor(projection); // no stored thumbnails: readers fall back to the file
        }
        // Items put in within the same second keep the newest first.
        return rows(uri, projection, selection, selectionArgs, sortOrder == null ? null : sortOrder + ", _id DESC");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("media_type", uri.getPathSegments().contains("video") ? 3 : 1);
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return column(uri, MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = column(uri, MediaStore.MediaColumns.DATA);
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /** A thumbnail (or any typed read) is the file itself. */
    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        // This returns the whole stored file whatever size is asked for, where the platform's
        // provider hands loadThumbnail a scaled-down image.
        return new AssetFileDescriptor(openFile(uri, "r"), 0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    private String column(Uri uri, String column) {
        try (Cursor cursor = query(uri, new String[]{column}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is removed here and the answer is always 0, unlike the platform's media
        // provider, which deletes the matching rows and returns how many.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Rows are never changed here and the answer is always 0, unlike the platform's media
        // provider, which updates the matching rows and returns their count.
        return 0;
    }
}
