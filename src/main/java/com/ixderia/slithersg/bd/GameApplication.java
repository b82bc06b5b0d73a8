/*
 * Serves as the app's Application. It passes each of its lifecycle callbacks, after the framework
 * has handled it, to one ApplicationProxy together with this application and the callback's own
 * argument.
 */
package com.ixderia.slithersg.bd;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ixnora.bridge.ApplicationProxy;

/**
 * The app's Application: forwards its lifecycle to the channel's ApplicationProxy, as the SG SDK's
 * application does.
 */
public class GameApplication extends Application {
    /**
     * Built by a field initializer, so the proxy already exists when attachBaseContext runs, which
     * is the first callback Android makes on an Application.
     */
    private final ApplicationProxy mApplicationProxy = new ApplicationProxy();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // StartTest expects DKPlatform to hold this application once start-up ends, and it can
        // only reach DKPlatform through these proxy calls.
        mApplicationProxy.onProxyAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplicationProxy.onProxyCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mApplicationProxy.onProxyConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mApplicationProxy.onProxyLowMemory(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mApplicationProxy.onProxyTerminate(this);
    }
}
