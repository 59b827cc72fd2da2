/*
 * Reacts to Firebase instance token refreshes by fetching the current token and logging the event;
 * the fetched token is not stored or sent anywhere.
 */
package com.mirevia.sts.elterminali.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class InstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Token refreshed");
    }
}
