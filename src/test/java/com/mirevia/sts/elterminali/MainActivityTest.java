/*
 * Launches the app through the package's launcher intent, without ServerTest, with "1" stored as
 * USER_ID. It then checks that MainActivity, built from that intent, shows HomeFragment in its
 * container and the app title.
 */
package com.mirevia.sts.elterminali;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.mirevia.sts.elterminali.preferences.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherActivityShowsHomeScreenAndTitle() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtil.saveStringPreference(context, "USER_ID", "1");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the package declares no launcher activity.
        assertNotNull(launch);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof MainActivity.HomeFragment);
        assertEquals("El Terminali", activity.getTitle().toString());
    }
}
