/*
 * Builds and posts one status-bar notification, using the channel-based Notification.Builder on
 * API 26 and above and NotificationCompat.Builder below. Every post and cancel uses notification
 * id 1, so each new post or progress update replaces the one shown before, and cancle removes it.
 * For a progress bar, call sendNotification26 or sendNotification25 first, keep the returned
 * builder, then pass it to the matching setProgressNotification method for each update. The
 * NotificationManager is fetched once and cached on the instance.
 */
package com.braletor.watermuseum.down;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.braletor.watermuseum.R;

public class NotificationUtils extends ContextWrapper {

    /**
     * Used as the channel id on API 26 and above, and passed to both Notification.Builder
     * factories, so the channel must exist under this id before their notifications are posted.
     */
    public static final String id = "com.braletor.watermuseum";
    public static final String name = "com.braletor.watermuseum.name";

    private final PendingIntent pendingIntent;

    private NotificationManager manager;
    private AudioManager audioManager;
    private BroadcastReceiver receiver;

    public NotificationUtils(Context c) {
        super(c);

        Intent intent = new Intent();
        intent.setAction("com.example.bluetoothidauth");
        // Every builder sets this broadcast as its delete intent, so it fires when the user
        // dismisses the notification; FLAG_ONE_SHOT lets it be sent only once.
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {

        // Android treats a repeat creation of a channel with the same id as an update of its name
        // and description only, so calling this before every post is allowed; the channel's sound
        // is set to none.
        NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);

        notificationChannel.setVibrationPattern(new long[]{0});
        notificationChannel.setSound(null, null);

        getManager().createNotificationChannel(notificationChannel);
    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return manager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String content) {
        return new Notification.Builder(getApplicationContext(), id)
                .setContentTitle(title)
                .setContentText(content)
                .setDeleteIntent(pendingIntent)
                .setCategory(Notification.CATEGORY_PROGRESS)
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification() {
        return new Notification.Builder(getApplicationContext(), id)
                .setDeleteIntent(pendingIntent)
                .setCategory(Notification.CATEGORY_PROGRESS)
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true);
    }

    /**
     * Pre-26 path: this builder takes no channel id, so the zero-only vibration pattern is set on
     * the builder itself.
     */
    public NotificationCompat.Builder getNotification_25(String title, String content) {
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setDeleteIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher)
                .setVibrate(new long[]{0})//震动
                .setAutoCancel(true);
    }

    public NotificationCompat.Builder getNotification_25() {
        return new NotificationCompat.Builder(getApplicationContext())
                .setDeleteIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher)
                .setVibrate(new long[]{0})//震动
                .setAutoCancel(true);
    }

    public void sendNotification(String title, String content) {

        // VERSION_CODES.O is API 26; at or above it a notification must name an existing channel,
        // so the channel is created before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();

            //创建设置缓存通知
            Notification notification = getChannelNotification(title, content).build();

            // 通知被初始化时的id.
            getManager().notify(1, notification);
        } else {

            NotificationCompat.Builder builder = getNotification_25(title, content);

            Notification notification = builder.build();
            //开启默认提示音
            notification.defaults = Notification.DEFAULT_SOUND;

            getManager().notify(1, notification);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder sendNotification26(String title, String content) {
        createNotificationChannel();

        //创建设置缓存通知
        Notification.Builder builder = getChannelNotification(title, content);
        Notification notification = builder.build();

        // 通知被初始化时的id.
        getManager().notify(1, notification);

        // Returned so the caller can reuse it for progress updates, which rebuild the notification
        // and repost it under the same id 1.
        return builder;
    }

    public NotificationCompat.Builder sendNotification25(String title, String content) {
        NotificationCompat.Builder builder = getNotification_25(title, content);
                Notification notification = builder.build();

        // 通知被初始化时的id.
        getManager().notify(1, notification);

        return builder;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void setProgressNotification26(Notification.Builder builder, int maxProgress, int progress) {
        // Indeterminate is false, so the bar shows progress out of maxProgress; for example, 40 of
        // 100 fills the bar to 40 percent.
        builder.setProgress(maxProgress, progress, false);//设置进度。

        Notification notification = builder.build();

        getManager().notify(1, notification);
    }

    public void setProgressNotification25(NotificationCompat.Builder builder, int maxProgress, int progress) {
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
        builder.setProgress(maxProgress, progress, false);//设置进度。

        Notification notification = builder.build();
        // Sets the built notification's defaults to lights only, matching setDefaults above, so no
        // default sound is applied on each repost.
        notification.defaults = Notification.DEFAULT_LIGHTS;

        getManager().notify(1, notification);
    }

    public void cancle() {
        // Removes the notification last posted by this class, since all posts share id 1.
        getManager().cancel(1);
    }
}
