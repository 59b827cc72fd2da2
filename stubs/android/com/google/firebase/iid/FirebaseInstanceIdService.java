// Stand-in for Firebase Instance ID (no registry serves it): a plain Service whose token-refresh
// callback the app overrides. Nothing here talks to Google's servers.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
