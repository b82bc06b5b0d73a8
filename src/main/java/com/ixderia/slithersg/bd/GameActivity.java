/*
 * Hosts the game under Android: onCreate registers this activity with the SGProxy singleton and
 * then builds the UserPlugin that the game calls for login, pause and exit, and every later
 * lifecycle step is passed to the ChannelSdk singleton after the framework has handled it.
 */
package com.ixderia.slithersg.bd;

import android.app.Activity;
import android.os.Bundle;

import com.ixnora.bridge.ChannelSdk;
import com.ixnora.bridge.UserPlugin;
import com.soul.sdk.SGProxy;

/**
 * Plain stand-in for the game's own activity (the game and its engine are not rebuilt): it starts the
 * channel plug-in as the SG SDK does and forwards its lifecycle to ChannelSdk.
 */
public class GameActivity extends Activity {
    private UserPlugin mUserPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the plug-in is built, so anything the UserPlugin constructor reads through
        // SGProxy.getActivity already sees this activity.
        SGProxy.getInstance().setActivity(this);
        mUserPlugin = new UserPlugin();
    }

    /**
     * Returns the plug-in built in onCreate; it is null until onCreate has run.
     */
    public UserPlugin getUserPlugin() {
        return mUserPlugin;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // LifecycleTest expects this call, and the one in onResume, to stop and then restart DK
        // statistics for this activity.
        ChannelSdk.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChannelSdk.getInstance().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ChannelSdk.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChannelSdk.getInstance().onDestroy();
    }
}
