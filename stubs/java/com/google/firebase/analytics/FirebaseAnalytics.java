/*
 * Stand-in for Firebase Analytics (not served by any registry here; its collection service cannot
 * be reached from this machine). Each event is written to the device log under the tag
 * "FirebaseAnalytics", where a developer reads it as with the real SDK's debug logging.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Events are only written to the log. The SDK also queues them for upload and drops names that
     * break its naming rules.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) {
                text.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i("FirebaseAnalytics", text.toString());
    }
}
