// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the application lifecycle listener.
package com.soul.sdk.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {
    void onProxyAttachBaseContext(Application application, Context base);

    void onProxyCreate(Application application);

    void onProxyConfigurationChanged(Application application, Configuration newConfig);

    void onProxyLowMemory(Application application);

    void onProxyTerminate(Application application);
}
