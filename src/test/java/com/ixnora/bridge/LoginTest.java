/*
 * Checks the login path from DKPlatform to the game's ILoginListener. Each test sets DK's init and
 * login answers and the account, builds the activity, and proves that nothing arrives at 499 ms
 * and the automatic login arrives at 500 ms. results records every callback as one line, so
 * outcomes are compared as strings such as "success baidu_u1 {}".
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.duoku.platform.single.DKPlatform;
import com.ixderia.slithersg.bd.GameActivity;
import com.soul.sdk.SGProxy;
import com.soul.sdk.plugin.user.ILoginListener;
import com.soul.sdk.plugin.user.UserInfos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final List<String> results = new ArrayList<String>();

    @Before
    public void listen() {
        // DKPlatform is a singleton that keeps whatever the last test set, so the answers under
        // which the automatic login succeeds are restored before each test.
        DKPlatform.getInstance().setInitCode(5001);
        DKPlatform.getInstance().setLoginCode(7000);
        // Replaces the previous test's listener on the SGProxy singleton, so only this test's
        // results list is filled.
        SGProxy.getInstance().setLoginListener(new ILoginListener() {
            @Override
            public void onSuccess(UserInfos userInfos, Map<String, String> customParams) {
                assertFalse(userInfos.getToken().isEmpty());
                results.add("success " + userInfos.getUserId() + " " + customParams);
            }

            @Override
            public void onFail(int code, String msg, Map<String, String> customParams) {
                results.add("fail " + code + " " + msg + " " + customParams);
            }
        });
    }

    /**
     * Sets the account DK signs in, runs the activity through create, start and resume, and proves
     * that the automatic login waits exactly 500 ms: the list is still empty at 499 ms, and the
     * last millisecond releases the login.
     */
    private GameActivity start(String account) {
        DKPlatform.getInstance().setAccount(account);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).create().start().resume().get();
        idle(499);
        assertEquals(Collections.emptyList(), results);
        idle(1);
        return activity;
    }

    /**
     * idleFor advances the paused main looper's clock and runs only the tasks that fall due within
     * that time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void autoLoginThenLoginAndSwitchLoginReachTheGame() {
        GameActivity activity = start("u1");
        // The user id is the bd_uid with a baidu_ prefix, and the automatic login passes empty
        // custom params.
        assertEquals(List.of("success baidu_u1 {}"), results);

        // A login answer of 7007 also counts as success. Each explicit call then reports the
        // caller's own params, {from=login} and {from=switch}.
        DKPlatform.getInstance().setLoginCode(7007);
        activity.getUserPlugin().login(activity, Map.of("from", "login"));
        activity.getUserPlugin().switchLogin(activity, Map.of("from", "switch"));
        assertEquals(List.of("success baidu_u1 {}", "success baidu_u1 {from=login}",
                "success baidu_u1 {from=switch}"), results);
    }

    @Test
    public void noAccountFailsOnlyAfterAnExplicitLogin() {
        // With a null account, DKPlatform answers 7001 without a bd_uid, and the automatic login
        // reports nothing at all.
        GameActivity activity = start(null);
        assertEquals(Collections.emptyList(), results);

        activity.getUserPlugin().login(activity, Map.of("from", "login"));
        // Only an explicit login turns that answer into a failure, code 202 with the message
        // "login failed".
        assertEquals(List.of("fail 202 login failed {from=login}"), results);
    }

    @Test
    public void anInitAnswerOtherThan5001StartsNeitherLoginNorAds() {
        // With an init answer of 5002 the flow must stop before both sign-in and bdgameInit;
        // bdgameInit is checked through the log, since it has no listener.
        DKPlatform.getInstance().setInitCode(5002);
        start("u1");
        idle(1000);
        assertEquals(Collections.emptyList(), results);
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("bdgameInit")));
    }

    @Test
    public void anEmptyBduidFailsWith202() {
        // An empty bd_uid is a separate case from no account: even the automatic login reports 202
        // "no bduid from baidu".
        start("");
        assertEquals(List.of("fail 202 no bduid from baidu {}"), results);
    }

    @Test
    public void anotherGamesUserIdIsTheMid() {
        start("u1");
        results.clear();
        // Its package lies outside the com.ixderia.slithersg. prefix, so Slither.isSliter is false
        // for it.
        Activity otherGame = new Activity() {
            @Override
            public String getPackageName() {
                return "com.other.game";
            }
        };
        // The params are read through the real game activity, because this bare activity is never
        // attached to a context; init and login are then driven by hand.
        ChannelSdk.getInstance().init(otherGame, SGProxy.getInstance().getSDKParamsJSON(SGProxy.getInstance().getActivity()));
        ChannelSdk.getInstance().login(otherGame, Map.of());

        // The id is the second word of "success <userId> {}". It must differ from baidu_u1 and
        // match the mid that the bridge logs.
        String userId = results.get(0).split(" ")[1];
        assertNotEquals("baidu_u1", userId);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("not isSliter mid=" + userId)));
    }
}
