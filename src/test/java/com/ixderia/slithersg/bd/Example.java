/*
 * Runs the flow a game follows, under Robolectric, and prints each result instead of asserting it.
 * A local OrderServer records order events, DK is given account bd10001, and a printing login
 * listener is set before the activity starts so that the automatic login reaches it. The test then
 * logs in explicitly, buys products 1001 and 1002, waits for their order events, pauses the game,
 * exits and stops the server.
 */
package com.ixderia.slithersg.bd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duoku.platform.single.DKPlatform;
import com.ixnora.bridge.ChannelSdk;
import com.soul.sdk.SGProxy;
import com.soul.sdk.plugin.pay.IPayCallBack;
import com.soul.sdk.plugin.pay.PayParams;
import com.soul.sdk.plugin.user.ILoginListener;
import com.soul.sdk.plugin.user.UserInfos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import orderserver.OrderServer;

/**
 * The README's example: the game's part, run under Robolectric with `mvn -q test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Started before any pay so that the order events posted to port 18080, the event port in
        // the SDK params, are caught.
        OrderServer orderServer = new OrderServer(18080);
        DKPlatform.getInstance().setAccount("bd10001");
        SGProxy.getInstance().setLoginListener(new ILoginListener() {
            @Override
            public void onSuccess(UserInfos userInfos, Map<String, String> customParams) {
                System.out.println("login success: " + userInfos + " " + customParams);
            }

            @Override
            public void onFail(int code, String msg, Map<String, String> customParams) {
                System.out.println("login failed: " + code + " " + msg + " " + customParams);
            }
        });

        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // Moves the paused main looper 500 ms ahead, the delay after which LoginTest shows the
        // automatic login fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.getUserPlugin().login(activity, new HashMap<String, String>());

        IPayCallBack payCallBack = new IPayCallBack() {
            @Override
            public void onSuccess(int code, String msg, PayParams payParams) {
                System.out.println("pay success: " + code + " " + msg + " " + payParams);
            }

            @Override
            public void onFail(int code, String msg, PayParams payParams) {
                System.out.println("pay failed: " + code + " " + msg + " " + payParams);
            }
        };
        for (String productId : new String[]{"1001", "1002"}) {
            PayParams payParams = new PayParams();
            payParams.setProductId(productId);
            ChannelSdk.getInstance().pay(activity, payParams, payCallBack);
        }
        // Waits for four events, two per order as PayTest shows: status 0 and then one result
        // status. It gives up after 100 rounds of 50 ms, and each idle() delivers the Volley
        // answers that were posted to the main looper.
        for (int i = 0; i < 100 && orderServer.getEvents().size() < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        activity.getUserPlugin().pauseGame(activity);
        System.out.println("pauseGame done");
        // Null custom params are allowed here; LifecycleTest shows the listener then gets a new
        // map holding only isExit.
        activity.getUserPlugin().exit(activity, null, customParams -> System.out.println("exit: " + customParams));
        // Stopped last so that the next test that opens port 18080 can bind it.
        orderServer.stop();
    }
}
