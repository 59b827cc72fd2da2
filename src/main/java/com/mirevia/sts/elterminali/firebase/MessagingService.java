/*
 * Turns incoming Firebase messages into a single system notification that opens MainActivity when
 * tapped. onMessageReceived passes the notification payload's title and body, plus the data map,
 * to sendNotification. sendNotification first drops messages whose data names another user, then
 * builds the notification. On Android O and later it also registers the channel before posting.
 */
package com.mirevia.sts.elterminali.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage mensaje) {
        // Only messages carrying a notification payload are shown; data-only messages reach this
        // method but produce nothing.
        if (mensaje.getNotification() != null) {
            sendNotification(
                    mensaje.getNotification().getTitle(),
                    mensaje.getNotification().getBody(),
                    mensaje.getData());
        }
    }

    private void sendNotification(String title,
                                  String messageBody,
                                  Map<String, String> data) {

        if (data != null) {
            // The key read is "personelId". A message without this key, or with a null data map,
            // is shown to every user.
            String personeId = data.get("personelId");

            // Ignore notifications addressed to another user
            if (personeId != null && !personeId.equals(Preferences.USER_ID)){
                return;
            }
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire once. CLEAR_TOP brings an existing
        // MainActivity to the front instead of stacking another one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This channel id must match the one registered below, or the notification will not appear
        // on Android O and later.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "fcm_default_channel")
                        .setSmallIcon(R.drawable.ic_form_mail)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O, so older versions skip this block and rely on the
        // builder's sound and settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            String channelId = "fcm_default_channel";
            // The user-visible channel name is the title of whichever message arrives, so it can
            // change from one message to the next.
            CharSequence channelName = title;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The id is always 0, so each new notification replaces the previous one instead of adding
        // another.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
