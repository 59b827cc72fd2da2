/*
 * Shows the login form and sends the typed user name and password through LoginApi, with this
 * fragment as the listener for the reply. On success the reply and password are written to
 * Preferences, the cache is reloaded and MainActivity replaces this screen with the home screen.
 * Every error path only shows a toast and leaves the form as it was.
 */
package com.mirevia.sts.elterminali;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.login.LoginResponse;
import com.mirevia.sts.elterminali.rest.service.LoginApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;

/**
 * Login with user name and password; the user is stored and the home screen shown.
 */
public class LoginFragment extends BaseFragment implements RestClientListener {

    /**
     * Kept as fields because the click listener and onSuccess read them later; both are set in
     * onCreateView and stay null until the view exists.
     */
    private EditText kullaniciAdi;
    private EditText sifre;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        kullaniciAdi = view.findViewById(R.id.kullanici_adi);
        sifre = view.findViewById(R.id.sifre);
        view.findViewById(R.id.giris).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login runs before any session, so a refusal must not redirect to itself.
                RetrofitUtil.requestNoRedirect(RetrofitUtil.createService(LoginApi.class)
                        .login(kullaniciAdi.getText().toString(), sifre.getText().toString()),
                        LoginFragment.this, LoginResponse.class);
            }
        });
        return view;
    }

    /**
     * The cast relies on LoginResponse.class having been passed with the request in the click
     * listener.
     */
    @Override
    public void onSuccess(Object response) {
        // saveUser only writes storage; init reloads the cached user from it.
        Preferences.saveUser(requireContext(), (LoginResponse) response, sifre.getText().toString());
        Preferences.init(requireContext());
        ((MainActivity) requireActivity()).showHome();
    }

    /**
     * onError, onFailure and onBusinessLogic all end the same way, with a toast, so the user can
     * just tap the button again.
     */
    @Override
    public void onError(RestError restError) {
        showMessage(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        showMessage(t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError businessLogicError) {
        showMessage(businessLogicError.getMessage());
    }
}
