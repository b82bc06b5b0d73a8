/*
 * Checks how lifecycle steps and UserPlugin calls reach DKPlatform and the order server. pauseGame
 * records the paused activity, exit writes isExit into the listener's map, pause and resume stop
 * and restart statistics, and destroying the activity drops the answer of a pending order request.
 * The last test checks that WXEntryActivity finishes as soon as it is set up.
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.duoku.platform.single.DKPlatform;
import com.ixderia.slithersg.bd.GameActivity;
import com.ixderia.slithersg.bd.wxapi.WXEntryActivity;
import com.soul.sdk.SGProxy;
import com.soul.sdk.plugin.pay.IPayCallBack;
import com.soul.sdk.plugin.pay.PayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import orderserver.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    @Test
    public void pauseGameReachesDksGamePause() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        activity.getUserPlugin().pauseGame(activity);
        assertSame(activity, DKPlatform.getInstance().getPausedGame());
    }

    @Test
    public void exitAnswersTheListenerWithIsExit() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        List<Map<String, String>> exits = new ArrayList<Map<String, String>>();
        // A mutable copy is needed because exit writes isExit into the map it is given, and Map.of
        // would reject that write.
        Map<String, String> customParams = new HashMap<String, String>(Map.of("from", "game"));

        activity.getUserPlugin().exit(activity, customParams, exits::add);
        // With null params the listener still gets a map, a new one that holds only isExit.
        activity.getUserPlugin().exit(activity, null, exits::add);
        // A null listener is allowed: the call must neither throw nor add anything to exits.
        activity.getUserPlugin().exit(activity, null, null);

        // The listener receives the caller's own map instance, not a copy.
        assertSame(customParams, exits.get(0));
        assertEquals(Map.of("from", "game", "isExit", "true"), customParams);
        // Only two entries are expected because the third call had no listener.
        assertEquals(List.of(customParams, Map.of("isExit", "true")), exits);
    }

    @Test
    public void pauseAndResumeStopAndRestartDkStatistics() {
        // setup() runs create, start and resume, so statistics already run for this activity
        // before the first assert.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        assertTrue(DKPlatform.getInstance().isStatisticRunning(activity));
        controller.pause();
        assertFalse(DKPlatform.getInstance().isStatisticRunning(activity));
        controller.resume();
        assertTrue(DKPlatform.getInstance().isStatisticRunning(activity));
    }

    @Test
    public void destroyStopsTheActivitysPendingOrderEvent() throws Exception {
        OrderServer orderServer = new OrderServer(18080);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        // Initialises again with isServerNotifyDeliverGoods set, so the pay has to wait for the
        // order server before it answers.
        ChannelSdk.getInstance().init(activity,
                SGProxy.getInstance().getSDKParamsJSON(activity).put("isServerNotifyDeliverGoods", true));
        List<Integer> results = new ArrayList<Integer>();
        IPayCallBack callBack = new IPayCallBack() {
            @Override
            public void onSuccess(int code, String msg, PayParams payParams) {
                results.add(code);
            }

            @Override
            public void onFail(int code, String msg, PayParams payParams) {
                results.add(code);
            }
        };
        PayParams params = new PayParams();
        params.setProductId("1001");

        ChannelSdk.getInstance().pay(activity, params, callBack);
        // Destroy comes right after pay, before the main looper has run any answer. Stopping
        // requests by this activity's tag then lets Volley skip delivery of the order's reply.
        controller.pause().stop().destroy();
        // Waits up to about five seconds for the event, then 200 ms more and one idle(), so that
        // any late answer would still show up in results.
        for (int i = 0; i < 100 && orderServer.getEvents().isEmpty(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        orderServer.stop();

        // Exactly one event and no callback: the order reached the server, but its answer never
        // reached the pay flow.
        assertEquals(1, orderServer.getEvents().size());
        assertEquals(List.of(), results);
    }

    @Test
    public void wxEntryActivityOpensFromAnIntentAndFinishes() {
        // An explicit ACTION_VIEW intent that names the activity; setup() then runs it through
        // create, start and resume.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.ixderia.slithersg.bd",
                WXEntryActivity.class.getName());
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // Finishing right after setup means the activity closes itself during its own start-up.
        assertTrue(activity.isFinishing());
    }
}
