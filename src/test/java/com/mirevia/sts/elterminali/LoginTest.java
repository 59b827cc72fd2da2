/*
 * Runs the login flow against the StubServer that ServerTest starts from StubServer.seed() for
 * each test, so every test begins with fresh server data. Logging in through the login screen
 * fills the static fields of Preferences, and the tests check those fields, the shown fragment and
 * the title. Two tests reach outside the activity. One saves settings and reloads Preferences from
 * storage. The other replaces the server under an app that is already logged in.
 */
package com.mirevia.sts.elterminali;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.response.cihaz.CihazResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ServerTest {

    @Test
    public void loginStoresUserAndShowsHome() {
        login("ahmet", "1234");
        // The user's id and name are read from the static fields that the login answer filled;
        // isToplayici holds for this seed user.
        assertEquals("1", Preferences.USER_ID);
        assertEquals("ahmet", Preferences.USER_NAME);
        assertTrue(Preferences.isToplayici());
        assertEquals("El Terminali", activity.getTitle().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStaysOnLogin() {
        launch();
        fillLogin("ahmet", "yanlis");
        // waitForToast returns once this refusal text is the latest toast; the login fragment
        // stays shown.
        waitForToast("Kullanıcı adı veya şifre hatalı");
        assertTrue(shown() instanceof LoginFragment);
        // No user was stored, so USER_ID keeps the empty value that Preferences.init loaded in
        // ServerTest's setup.
        assertEquals("", Preferences.USER_ID);
    }

    @Test
    public void logoutShowsLoginAndEmptiesStoredUser() {
        login("ayse", "5678");
        shadowOf(activity).clickMenuItem(3);
        assertTrue(shown() instanceof LoginFragment);
        // init reloads from storage, so the checks below test what logout saved, not only the
        // fields in memory.
        Preferences.init(activity);
        assertEquals("", Preferences.USER_ID);
        assertTrue(Preferences.yetkiSet.isEmpty());
    }

    @Test
    public void settingsListPrintersAndKeepTheChosenOneAndUrl() {
        login("ahmet", "1234");
        shadowOf(activity).clickMenuItem(2);
        // Robolectric records the started intent instead of starting the activity, so the test
        // builds PreferencesActivity from that intent itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<PreferencesActivity> settings = Robolectric.buildActivity(PreferencesActivity.class, intent).setup();
        Spinner yazici = settings.get().findViewById(R.id.yazici);
        // The printer list fills from a server call; its first entry is selected until the test
        // changes it.
        waitUntil(() -> yazici.getCount() == 2);
        assertEquals("Depo Barkod Yazıcısı", yazici.getSelectedItem().toString());

        yazici.setSelection(1);
        EditText url = settings.get().findViewById(R.id.sunucu_url);
        // The URL is typed without its trailing slash, and the check below still expects the saved
        // value to equal server.url().
        url.setText(server.url().replaceFirst("/$", ""));
        settings.get().findViewById(R.id.btn_kaydet_for_preferences).performClick();
        // Saving finishes the activity, so waiting for isFinishing means the values are stored
        // before they are read back.
        waitUntil(() -> settings.get().isFinishing());

        // Clearing HOST_URL means the value checked below can only come from what init reads back
        // from storage.
        Preferences.HOST_URL = null;
        Preferences.init(RuntimeEnvironment.getApplication());
        assertEquals(server.url(), Preferences.HOST_URL);
        assertEquals("2", Preferences.YAZICI_ID);
        assertEquals(Arrays.asList(1, 2), Arrays.asList(((CihazResponse) yazici.getItemAtPosition(0)).getCihazId(),
                ((CihazResponse) yazici.getItemAtPosition(1)).getCihazId()));
    }

    @Test
    public void callAfterServerRestartBringsLoginBack() throws Exception {
        login("ahmet", "1234");
        int port = server.port();
        server.stop();
        // A new server from the seed takes the old port, so the app's stored URL reaches it, and
        // the field is reassigned so that ServerTest's teardown stops this new server.
        server = new StubServer(StubServer.seed());
        server.start(port);
        // Opening Sayım makes a call to the new server, and the app answers it by showing the
        // login screen.
        open("Sayım");
        waitUntil(() -> shown() instanceof LoginFragment);
    }
}
