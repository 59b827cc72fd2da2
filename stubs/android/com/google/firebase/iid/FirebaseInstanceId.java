// Stand-in for Firebase Instance ID (no registry serves it): one instance per process with no
// push token, since no push server can be reached from here.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Always null; the library returns a token once one is generated.
     */
    public String getToken() {
        return null;
    }
}
