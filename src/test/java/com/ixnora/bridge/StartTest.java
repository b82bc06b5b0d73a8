/*
 * Checks app start-up and the plug-in's declared methods. Robolectric builds the manifest's
 * GameApplication, which must reach DKPlatform, and UserPlugin reports login, switchLogin and exit
 * as supported but not pauseGame or pay.
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duoku.platform.single.DKPlatform;
import com.ixderia.slithersg.bd.GameActivity;
import com.ixderia.slithersg.bd.GameApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartHandsTheManifestsApplicationToDk() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof GameApplication);
        assertSame(application, DKPlatform.getInstance().getApplication());
    }

    @Test
    public void userPluginSupportsLoginSwitchLoginAndExitOnly() {
        UserPlugin plugin = Robolectric.setupActivity(GameActivity.class).getUserPlugin();
        assertTrue(plugin.isSupportMethod("login"));
        assertTrue(plugin.isSupportMethod("switchLogin"));
        assertTrue(plugin.isSupportMethod("exit"));
        // pauseGame can still be called, as LifecycleTest shows, yet it is not reported as
        // supported.
        assertFalse(plugin.isSupportMethod("pauseGame"));
        assertFalse(plugin.isSupportMethod("pay"));
    }
}
