/*
 * Decides from the package name alone whether an activity belongs to the com.ixderia.slithersg.
 * app family, through one shared instance.
 */
package com.ixnora.bridge.slither;

import android.app.Activity;

/**
 * Tells whether the bridge runs inside this game, whose SG user id is the cid.
 */
public class Slither {
    private static final String PACKAGE_PREFIX = "com.ixderia.slithersg.";

    private static final Slither instance = new Slither();

    public static Slither getInstance() {
        return instance;
    }

    /**
     * True for any package under the prefix, such as com.ixderia.slithersg.bd; a null activity
     * throws NullPointerException.
     */
    public boolean isSliter(Activity pActivity) {
        return pActivity.getPackageName().startsWith(PACKAGE_PREFIX);
    }
}
