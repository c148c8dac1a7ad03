/*
 * Stores the application context in a static field when the process's Application is created.
 */
package com.dalbevia.bassbooster;

import android.app.Application;
import android.content.Context;

public class BassBoosterApp extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
