// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the user plug-in's base, doing
// nothing until a channel overrides it.
package com.soul.sdk.plugin.user;

import android.app.Activity;

import java.util.Map;

public abstract class UserPluginAdapter {

    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void login(Activity pActivity, Map<String, String> customParams) {
    }

    public void switchLogin(Activity pActivity, Map<String, String> customParams) {
    }

    public void pauseGame(Activity pActivity) {
    }

    public void exit(Activity pActivity, Map<String, String> customParams, IExitListener pExitListener) {
    }
}
