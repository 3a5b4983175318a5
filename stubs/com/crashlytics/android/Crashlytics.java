// Stand-in for the Crashlytics crash-reporting kit: keeps and logs what it is given; reports nothing.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Crashlytics extends Kit {
    public final List<String> logs = new ArrayList<>();
    public final Map<String, String> keys = new LinkedHashMap<>();

    public void log(String message) {
        logs.add(message);
        Log.i("Crashlytics", message);
    }

    public void setString(String key, String value) {
        keys.put(key, value);
        Log.i("Crashlytics", key + " = " + value);
    }
}
