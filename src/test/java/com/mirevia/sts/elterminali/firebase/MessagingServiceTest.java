/*
 * Passes RemoteMessages straight to MessagingService.onMessageReceived and reads back what was
 * posted through the shadow of the NotificationManager. The stored user id is "7", and it is
 * loaded into Preferences before the service is created. A message with a notification part is
 * posted with its title and text when it has no personelId or has personelId "7". A message with
 * personelId "8", or a data-only message, posts nothing.
 */
package com.mirevia.sts.elterminali.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.preferences.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    private MessagingService service;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The id is saved before init, so Preferences already holds "7" when the service is
        // created and messages arrive.
        PreferencesUtil.saveStringPreference(context, "USER_ID", "7");
        Preferences.init(context);
        service = Robolectric.buildService(MessagingService.class).create().get();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Returns all notifications posted since setUp, not only the one from this message, so later
     * checks in a test also see earlier posts.
     */
    private List<Notification> receive(RemoteMessage.Notification notification, Map<String, String> data) {
        service.onMessageReceived(new RemoteMessage(notification, data));
        return shadowOf(notificationManager).getAllNotifications();
    }

    @Test
    public void notificationForAnyoneOrThisUserIsPosted() {
        // A null data map gives a message with no personelId at all.
        List<Notification> posted = receive(new RemoteMessage.Notification("İkmal", "Yeni iş emri"), null);
        assertEquals(1, posted.size());
        assertEquals("İkmal", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Yeni iş emri", posted.get(0).extras.getString(Notification.EXTRA_TEXT));

        posted = receive(new RemoteMessage.Notification("Sevkiyat", "Araç geldi"),
                Collections.singletonMap("personelId", "7"));
        assertEquals("Sevkiyat", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void notificationForAnotherUserOrDataOnlyIsDropped() {
        assertTrue(receive(new RemoteMessage.Notification("İkmal", "Başkasına"),
                Collections.singletonMap("personelId", "8")).isEmpty());
        // A null notification gives a message with data only.
        assertTrue(receive(null, Collections.singletonMap("personelId", "7")).isEmpty());
    }
}
