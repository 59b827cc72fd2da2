/*
 * Keeps app settings and the logged-in user's data in static fields, which are loaded from and
 * written to local storage through PreferencesUtil. init fills every static field from storage and
 * must run before they are read; until then the strings are null and yetkiSet is empty. save,
 * saveUser and resetPreference write only to storage and change no static field, so new values
 * reach memory only on the next init. The three privilege checks scan yetkiSet for an exact string
 * match.
 */
package com.mirevia.sts.elterminali.preferences;

import android.content.Context;

import com.mirevia.sts.elterminali.rest.response.login.LoginResponse;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class Preferences {
    public static String HOST_URL;
    public static String YAZICI_ID;
    public static String USER_ID;
    public static String USER_NAME;
    public static String USER_PASSWORD;
    /**
     * Starts empty, so the checks below return false before init; init then replaces it with the
     * stored set.
     */
    public static Set<String> yetkiSet = new HashSet<>();

    public static void init(Context context) {
        Preferences.HOST_URL = PreferencesUtil.getStringPreference(context, "HOST_URL", "https://server.example/sts-web/");
        Preferences.USER_ID = PreferencesUtil.getStringPreference(context, "USER_ID", "");
        Preferences.USER_PASSWORD = PreferencesUtil.getStringPreference(context, "USER_PASSWORD", "");
        Preferences.USER_NAME = PreferencesUtil.getStringPreference(context, "USER_NAME", "");
        Preferences.YAZICI_ID = PreferencesUtil.getStringPreference(context, "YAZICI_ID", "1");
        Preferences.yetkiSet = PreferencesUtil.getSetPreference(context, "YETKI");
    }

    public static void save(Context context) {
        PreferencesUtil.saveStringPreference(context, "HOST_URL", HOST_URL);
        PreferencesUtil.saveStringPreference(context, "YAZICI_ID", YAZICI_ID);
        RetrofitUtil.changeRetrofitUrl();
    }

    public static void saveUser(Context context, LoginResponse loginResponse, String password) {
        // A null or empty password leaves the stored one unchanged; for example, a call with ""
        // keeps the earlier value.
        if (StringUtils.isNotEmpty(password))
            PreferencesUtil.saveStringPreference(context, "USER_PASSWORD", password);
        PreferencesUtil.saveStringPreference(context, "USER_ID", loginResponse.getUserId());
        PreferencesUtil.saveStringPreference(context, "USER_NAME", loginResponse.getUserName());
        PreferencesUtil.saveSetPreference(context, "YETKI", loginResponse.getYetkiSet());
    }

    public static void resetPreference(Context context) {
        PreferencesUtil.saveStringPreference(context, "USER_ID", "");
        PreferencesUtil.saveStringPreference(context, "USER_NAME", "");
        PreferencesUtil.saveStringPreference(context, "USER_PASSWORD", "");
        // Stores an empty set rather than removing the key, so the next init reads YETKI back as
        // empty.
        PreferencesUtil.saveSetPreference(context, "YETKI", new HashSet<>());
    }

    public static boolean isSonKontrolcu() {
        for (String yetki : yetkiSet) {
            if (yetki.equals("mobil.ikmal.sonKontrol"))
                return true;
        }
        return false;
    }

    public static boolean isToplayici() {
        for (String yetki : yetkiSet) {
            if (yetki.equals("mobil.ikmal.topla"))
                return true;
        }
        return false;
    }

    /**
     * Does the same scan as the two checks above, but for any name. A null argument returns false
     * as long as the set holds no null.
     */
    public static boolean hasPrivelege(String privelege) {
        for (String yetki : yetkiSet) {
            if (yetki.equals(privelege))
                return true;
        }
        return false;
    }
}
