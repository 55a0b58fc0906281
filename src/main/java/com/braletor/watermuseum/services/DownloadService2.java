/*
 * Runs on the IntentService worker thread. onHandleIntent checks the address, names the target
 * file after the address's last path segment, and calls download, a blocking OkHttp fetch that
 * reports back to this same object as DownloadProgressListener. The listener methods turn those
 * events into notifications: onStartDownload creates a builder for the running Android version,
 * onProgress updates it only when the percent changes, and onFinishDownload or onFail close the
 * process. The builders and apkFile live in fields because several listener calls share them.
 */
package com.braletor.watermuseum.services;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.braletor.watermuseum.R;
import com.braletor.watermuseum.down.DownloadProgressListener;
import com.braletor.watermuseum.down.NotificationUtils;
import com.braletor.watermuseum.utils.FileUtils;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads the new app file named by the extra "loadUrl" into {@link FileUtils#BASE_URL}, shows
 * the progress in a notification and then opens the file for installing.
 */
public class DownloadService2 extends IntentService implements DownloadProgressListener {
    private NotificationUtils notificationUtils;
    /**
     * Only one of the two builders is set, chosen by the SDK version in onStartDownload;
     * onProgress uses builder26 whenever it is non-null.
     */
    private Notification.Builder builder26;
    private NotificationCompat.Builder builder25;
    /**
     * Set in onHandleIntent before download starts, and read by onFinishDownload to build the
     * install intent.
     */
    private File apkFile;
    /**
     * Starts at -1, so the first report, even 0, updates the notification.
     */
    private int lastProgress = -1;

    public DownloadService2() {
        super("DownloadService2");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Created here rather than in the constructor, since the service's context is only usable
        // once the service is created.
        notificationUtils = new NotificationUtils(this);
        // A null intent or a missing or empty extra ends in a failure notification, without any
        // request.
        String loadUrl = intent == null ? null : intent.getStringExtra("loadUrl");
        if (TextUtils.isEmpty(loadUrl)) {
            onFail("没有下载地址");
            return;
        }
        // For example, an address ending in "/files/app.apk" saves as "app.apk" in that directory;
        // an existing file of the same name is overwritten.
        apkFile = new File(FileUtils.createDir(FileUtils.BASE_URL), Uri.parse(loadUrl).getLastPathSegment());
        download(loadUrl, apkFile, this);
    }

    /**
     * Copies the answer's body to file, reporting whole percents when the length is known.
     */
    private void download(String url, File file, DownloadProgressListener listener) {
        listener.onStartDownload();
        try {
            // execute() blocks, which is allowed here because onHandleIntent runs off the main
            // thread.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                // Any non-2xx answer ends with its status code in the failure notification, and no
                // file is written.
                listener.onFail("HTTP " + response.code());
                return;
            }
            // contentLength is -1 when the server sends no length; total > 0 then skips progress,
            // and only the start and finish events happen.
            long total = response.body().contentLength();
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Multiplying before dividing keeps the percent exact in long math, e.g.
                        // 4096 of 8192 bytes gives 409600 / 8192 = 50.
                        listener.onProgress((int) (done * 100 / total));
                    }
                }
            } finally {
                // The finally block closes both streams even when a read or write throws; the
                // exception still reaches the catch below.
                in.close();
                out.close();
            }
            // Reached only after the whole body has been copied without error.
            listener.onFinishDownload();
        } catch (IOException e) {
            // Connection and copy failures end here, with the exception's message passed to
            // onFail.
            listener.onFail(e.getMessage());
        }
    }

    @Override
    public void onStartDownload() {
        String title = getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder26 = notificationUtils.sendNotification26(title, "正在下载新版本");
        } else {
            builder25 = notificationUtils.sendNotification25(title, "正在下载新版本");
        }
    }

    @Override
    public void onProgress(int progress) {
        // A large file reaches the same percent over many reads; only a change reaches the
        // notification.
        if (progress == lastProgress) {
            return;
        }
        lastProgress = progress;
        if (builder26 != null) {
            notificationUtils.setProgressNotification26(builder26, 100, progress);
        } else {
            notificationUtils.setProgressNotification25(builder25, 100, progress);
        }
    }

    /**
     * Removes the progress notification and hands the file to the package installer.
     */
    @Override
    public void onFinishDownload() {
        // The progress notification is removed before the installer opens.
        notificationUtils.cancle();
        Intent install = new Intent(Intent.ACTION_VIEW);
        // Required because a service starts an activity without an activity task of its own.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(apkFile);
        // From Android N on, file URIs in intents are rejected, so the file goes through
        // FileProvider instead. The authority must match the app's declared provider, and the read
        // grant lets the installer open the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.braletor.watermuseum", apkFile);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(install);
    }

    @Override
    public void onFail(String err) {
        // A failure shows as its own notification, with the reason text or the HTTP code.
        notificationUtils.sendNotification("下载失败", err);
    }
}
