/*
 * Stand-in for the OneSignal push SDK (not served by any registry here; a push service cannot be
 * reached from this machine). It keeps the in-app message triggers and the push subscription
 * state on this device, with the calls the app makes.
 */
package com.onesignal;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
    private static final Map<String, Object> triggers = new HashMap<>();
    private static boolean pushDisabled;

    public static void addTrigger(String key, Object value) {
        triggers.put(key, value);
    }

    public static Object getTriggerValueForKey(String key) {
        return triggers.get(key);
    }

    /**
     * Only stores and logs the flag, whereas the SDK changes the device's push subscription.
     */
    public static void disablePush(boolean disable) {
        pushDisabled = disable;
        Log.i("OneSignal", "push " + (pushDisabled ? "disabled" : "enabled"));
    }
}
