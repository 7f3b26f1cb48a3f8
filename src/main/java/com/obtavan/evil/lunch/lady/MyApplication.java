/*
 * Application subclass whose onCreate runs the base setup and fetches the application context
 * without keeping it.
 */
package com.obtavan.evil.lunch.lady;

import android.app.Application;

public class MyApplication extends Application {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        getApplicationContext();
    }
}
