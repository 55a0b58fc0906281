/*
 * Callbacks for a download: start, integer progress updates, finish, and failure with an error
 * message.
 */
package com.braletor.watermuseum.down;

public abstract interface DownloadProgressListener {
    public abstract void onStartDownload();
    public abstract void onProgress(int progress);
    public abstract void onFinishDownload();
    public abstract void onFail(String err);
}
