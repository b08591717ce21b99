/*
 * Keeps a static handle to the running Application and its default shared preferences, both set in
 * onCreate. Until onCreate has run, getInstance returns null and getPrefs on that instance would
 * return null, so callers such as AdManager rely on the system creating App first.
 */
package com.renlerel.ganeshji;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The application, registered in the manifest. Holds the shared preferences that AdManager keeps
 * its counter in.
 */
public class App extends Application {

    private static App instance;
    private SharedPreferences prefs;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public int getScreenWidthDp() {
        // Read from the current configuration at each call, so the value follows rotation and
        // resizing rather than staying fixed at start-up.
        return getResources().getConfiguration().screenWidthDp;
    }
}
