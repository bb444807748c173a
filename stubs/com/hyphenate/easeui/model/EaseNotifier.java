// Stand-in for EaseIMKit (built on the native Hyphenate chat SDK, can't run here): only the members this app calls.
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * Tells the user about a new message: a status-bar notification that opens the app, and a short
 * vibration with the notification tone.
 */
public class EaseNotifier {
    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat_message";
    private static final long[] VIBRATION_PATTERN = new long[]{0, 180, 80, 120};

    private final Context appContext;
    private final NotificationManager notificationManager;

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public synchronized void notify(EMMessage message) {
        // The sender's nickname when the app's profile provider knows it, else the user id.
        String sender = message.getFrom();
        EaseUserProfileProvider userProvider = EaseIM.getInstance().getUserProvider();
        EaseUser user = userProvider != null ? userProvider.getUser(sender) : null;
        if (user != null && user.getNickname() != null) {
            sender = user.getNickname();
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(appContext.getApplicationInfo().icon)
                .setContentTitle(appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()))
                .setContentText(sender + ": " + EaseCommonUtils.getMessageDigest(message, appContext))
                .setWhen(message.getMsgTime())
                .setAutoCancel(true);
        Intent launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        if (launchIntent != null) {
            builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Silent mode: nothing. Vibrate mode: vibration only. Normal mode: vibration and tone.
     */
    public void vibrateAndPlayTone(EMMessage message) {
        AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(VIBRATION_PATTERN, -1);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            Ringtone ringtone = RingtoneManager.getRingtone(appContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
    }
}
