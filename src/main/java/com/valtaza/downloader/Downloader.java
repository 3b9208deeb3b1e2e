/*
 * Task is a builder: url, saveToPublic and fileName only set fields, and start takes an id from
 * NEXT_ID, posts onStart and runs the download on a new thread. The worker fetches with an OkHttp
 * client from BaseRetrofitApi, streams the body to the file in 16 KB blocks with a progress post
 * after each, then has the media scanner index the file and posts onComplete with a file Uri. All
 * callbacks go through one main-looper Handler, so they arrive in the order they were posted,
 * onStart first. Each failure path posts exactly one onFail and no onComplete.
 */
package com.valtaza.downloader;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import stark.common.basic.retrofit.BaseRetrofitApi;

/**
 * Downloads a URL into a file, in the public Pictures folder or in the app's own one, on a
 * background thread; the callback hears of start, progress, completion and failure on the main
 * thread.
 */
public class Downloader {

    /**
     * One counter is shared by every task and starts at 1, so ids within the process stay distinct
     * until the int wraps.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public interface ICallback {
        void onStart(int taskId);

        void onProgress(long currentBytes, long totalBytes, int progress);

        void onComplete(@NonNull Uri uri);

        void onFail(FailCause cause);
    }

    public static Task newTask(Context context) {
        return new Task(context);
    }

    /** One download: set its URL, where it goes and its file name, then start it. */
    public static class Task {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String url;
        private boolean toPublic;
        private String fileName;

        Task(Context context) {
            // The application context is held because the task is still used on its worker thread
            // after start returns.
            this.context = context.getApplicationContext();
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean toPublic) {
            this.toPublic = toPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /** Starts the download and returns its task id. */
        public int start(ICallback callback) {
            // The id is taken before the thread starts, so the returned value and the one given to
            // onStart match.
            int id = NEXT_ID.getAndIncrement();
            main.post(() -> callback.onStart(id));
            new Thread(() -> run(callback), "download-" + id).start();
            return id;
        }

        private void run(ICallback callback) {
            File dir = toPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(dir, fileName);
            Request request = new Request.Builder().url(url).build();
            try (Response response = BaseRetrofitApi.newClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body is thrown as an IOException, which the outer
                // catch reports as NETWORK.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                OutputStream out;
                try {
                    // The result of mkdirs is ignored; if the folder still cannot hold the file,
                    // FileOutputStream throws and STORAGE is reported.
                    dir.mkdirs();
                    out = new FileOutputStream(file);
                } catch (IOException e) {
                    main.post(() -> callback.onFail(FailCause.STORAGE));
                    return;
                }
                // contentLength is -1 when the length is unknown, which keeps the progress below
                // at 0.
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[16 * 1024];
                try (InputStream in = body.byteStream(); out) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // The running total is copied into an effectively final local so that the
                        // posted lambda can capture it.
                        long current = done;
                        // Example: 40960 of 163840 bytes gives 25; multiplying in long before
                        // dividing keeps the fraction from truncating to 0.
                        int progress = total > 0 ? (int) (current * 100 / total) : 0;
                        main.post(() -> callback.onProgress(current, total, progress));
                    }
                } catch (IOException e) {
                    // A read or write failure deletes the partial file, and the rethrow reaches
                    // the outer catch, which reports NETWORK.
                    file.delete();
                    throw e;
                }
            } catch (IOException e) {
                main.post(() -> callback.onFail(FailCause.NETWORK));
                return;
            }
            // This only runs after the try has closed both the stream and the response, so the
            // scanner sees the whole file.
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
            // scanFile does not wait for the scan, so onComplete can arrive before indexing has
            // finished.
            main.post(() -> callback.onComplete(Uri.fromFile(file)));
        }
    }
}
