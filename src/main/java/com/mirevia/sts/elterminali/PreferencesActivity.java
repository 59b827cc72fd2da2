/*
 * Lets the user edit the server address and pick a printer, then saves both and requests a cookie
 * before leaving the screen. On create it binds the views, starts a request for the printer list
 * and fills the URL field from Preferences. The activity itself is the listener for that
 * printer-list call. Saving writes Preferences.HOST_URL and Preferences.YAZICI_ID and calls
 * Preferences.save. It then fires the cookie call, whose separate listener ends the screen on
 * every outcome.
 */
package com.mirevia.sts.elterminali;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.cihaz.CihazResponse;
import com.mirevia.sts.elterminali.rest.service.CihazApi;
import com.mirevia.sts.elterminali.rest.service.CookieApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;

import java.util.List;

import retrofit2.Call;

public class PreferencesActivity extends AppCompatActivity implements RestClientListener {

    /**
     * Receives only the cookie call made on save. It is created once in onCreate, so it is
     * non-null before the save button can be clicked.
     */
    private RestClientListener mCookieSendListener;
    @BindView(R.id.sunucu_url)
    EditText sunucuUrlEditText;
    @BindView(R.id.yazici)
    Spinner yaziciSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        // Set before the two requests below are built, because RetrofitUtil receives this activity
        // through a static field rather than a parameter.
        RetrofitUtil.activity = this;
        setTitle("Ayarlar");
        // Binding must come before the setText call below, which would otherwise hit a null field.
        ButterKnife.bind(this);
        restCallAllPrinter();
        sunucuUrlEditText.setText(Preferences.HOST_URL);
        initCookieSendListener();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_kaydet_for_preferences)
    public void kaydetButtonClicked(View view) {
        Preferences.HOST_URL = sunucuUrlEditText.getText().toString();
        // Forces a trailing slash: an entry ending in "8080" becomes "8080/", while one already
        // ending in "/" is kept as is.
        if(!Preferences.HOST_URL.endsWith("/")){
            Preferences.HOST_URL = Preferences.HOST_URL + "/";
        }
        CihazResponse selectedItem = (CihazResponse) yaziciSpinner.getSelectedItem();
        // With no printer list loaded the spinner has no selection, so the previously saved
        // printer id stays in place.
        if(selectedItem != null) {
            Preferences.YAZICI_ID = selectedItem.getCihazId().toString();
        }
        Preferences.save(getBaseContext());
        CookieApi cookieService = RetrofitUtil.createService(CookieApi.class);
        Call<String> cookieRestCall = cookieService.getCookie();
        // The last argument is null here, while the printer call passes CihazResponse.class; the
        // cookie listener ignores the result anyway.
        RetrofitUtil.requestNoRedirect(cookieRestCall, mCookieSendListener,null);
    }

    private void restCallAllPrinter() {
        CihazApi service = RetrofitUtil.createService(CihazApi.class);
        Call<List<CihazResponse>> allPrinter = service.getAllPrinter();
        RetrofitUtil.requestNoRedirect(allPrinter, this, CihazResponse.class);
    }

    private void initCookieSendListener() {
        if (mCookieSendListener == null) {
            mCookieSendListener = new RestClientListener() {
                @Override
                public void onSuccess(Object result) {
                    // Every outcome, success or not, leaves through the inherited back handling,
                    // and the settings were already saved before the call.
                    PreferencesActivity.super.onBackPressed();
                }

                @Override
                public void onError(RestError error) {
                    PreferencesActivity.super.onBackPressed();
                }

                @Override
                public void onFailure(Throwable t) {
                    PreferencesActivity.super.onBackPressed();
                }

                @Override
                public void onBusinessLogic(RestError error) {
                    PreferencesActivity.super.onBackPressed();
                }
            };
        }
    }


    @Override
    public void onSuccess(Object result) {
        // The cast relies on the printer call, the only request reporting to this listener, having
        // produced a list of CihazResponse.
        List<CihazResponse> cihazResponses = (List<CihazResponse>) result;
        ArrayAdapter adapter = new ArrayAdapter(PreferencesActivity.this, android.R.layout.simple_list_item_1, cihazResponses);
        yaziciSpinner.setAdapter(adapter);
        // Restores the saved printer by comparing ids as strings. If several entries matched, the
        // last one would end up selected.
        for (CihazResponse c : cihazResponses) {
            if (Preferences.YAZICI_ID != null && c.getCihazId().toString().equals(Preferences.YAZICI_ID)) {
                yaziciSpinner.setSelection(cihazResponses.indexOf(c));
            }
        }
    }


    @Override
    public void onError(RestError error) {
        // An error with code "401" is dropped without a message; any other code shows its message
        // through GuiUtil.
        if (!"401".equals(error.getCode())) {
            GuiUtil.showMessage(getApplicationContext(), error.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        GuiUtil.showMessage(getApplicationContext(), t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError error) {
        GuiUtil.showMessage(getApplicationContext(), error.getMessage());
    }
}
