/*
 * Relays application lifecycle callbacks from the SDK's application hook. Only creation does real
 * work: it starts the DKPlatform application-level init with the Application object. Attaching the
 * base context only logs, and terminate, configuration change and low memory do nothing.
 */
package com.ixnora.bridge;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.duoku.platform.single.DKPlatform;
import com.soul.sdk.common.IApplicationListener;
import com.soul.sdk.utils.SGDebug;

public class ApplicationProxy implements IApplicationListener {

    @Override
    public void onProxyTerminate(Application application) {

    }

    @Override
    public void onProxyConfigurationChanged(Application application, Configuration newConfig) {

    }

    @Override
    public void onProxyLowMemory(Application application) {

    }

    @Override
    public void onProxyAttachBaseContext(Application application, Context base) {
        SGDebug.print_i("*********onProxyAttachBaseContext*********");
    }

    @Override
    public void onProxyCreate(Application application) {
        SGDebug.print_i("*********onProxyCreate*********");
        DKPlatform.getInstance().invokeBDInitApplication(application);
    }

}
