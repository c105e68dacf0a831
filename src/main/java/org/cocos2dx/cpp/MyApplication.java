package org.cocos2dx.cpp;

import android.app.Application;

/** The app: starts the app open ad manager. */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenAdManager(this);
    }
}
