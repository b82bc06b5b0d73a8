// Replacement of the SG SDK (com.soul.sdk), which no registry serves: its user-plugin proxy.
package com.soul.sdk.plugin.user;

public class UserProxy {
    private static final UserProxy instance = new UserProxy();

    private boolean hasExitDialog;

    public static UserProxy getInstance() {
        return instance;
    }

    public void setHasExitDialog(boolean hasExitDialog) {
        this.hasExitDialog = hasExitDialog;
    }
}
