/*
 * Checks ChannelSdk.pay against DK's pay center and the local order server. Each test starts a
 * fresh OrderServer on the SDK params' event port and a set-up GameActivity signed in as u1, and
 * sets the pay center's answer before each pay. results records every callback as "code msg", and
 * statuses reads the events recorded for one sdkOrderId. Events arrive over HTTP on other threads,
 * so waitFor polls for them while it idles the main looper.
 */
package com.ixnora.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.item.GamePropsInfo;
import com.ixderia.slithersg.bd.GameActivity;
import com.soul.sdk.SGProxy;
import com.soul.sdk.plugin.pay.IPayCallBack;
import com.soul.sdk.plugin.pay.PayParams;
import com.soul.sdk.utils.json.KJSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import orderserver.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /** The port of payEventUrl in the SDK params. */
    private static final int ORDER_SERVER_PORT = 18080;

    /**
     * Both callbacks add entries in the same way, so a test tells success from failure only by the
     * code: 301, 302 or 303.
     */
    private final List<String> results = new ArrayList<String>();
    private final IPayCallBack callBack = new IPayCallBack() {
        @Override
        public void onSuccess(int code, String msg, PayParams payParams) {
            results.add(code + " " + msg);
        }

        @Override
        public void onFail(int code, String msg, PayParams payParams) {
            results.add(code + " " + msg);
        }
    };
    private OrderServer orderServer;
    private GameActivity activity;

    @Before
    public void start() throws Exception {
        orderServer = new OrderServer(ORDER_SERVER_PORT);
        DKPlatform.getInstance().setAccount("u1");
        activity = Robolectric.setupActivity(GameActivity.class);
    }

    @After
    public void stopOrderServer() {
        // Stopped after every test so that the next test can bind the same port.
        orderServer.stop();
    }

    /**
     * Sets DK's answer for this pay first, then pays. It returns the params so a test can read
     * what pay wrote into them, such as the sdkOrderId.
     */
    private PayParams pay(String productId, String payAnswer) {
        DKPlatform.getInstance().setPayAnswer(payAnswer);
        PayParams params = new PayParams();
        params.setProductId(productId);
        ChannelSdk.getInstance().pay(activity, params, callBack);
        return params;
    }

    /**
     * Returns the sorted status values of this order's events; sorting hides the order in which
     * the two posts land.
     */
    private List<String> statuses(PayParams params) {
        return orderServer.getEvents().stream().filter(event -> event.get("sdkOrderId").equals(params.getSdkOrderId()))
                .map(event -> event.get("status")).sorted().collect(Collectors.toList());
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds, and idles the main looper each round so
     * Volley's answers are delivered; the final assert fails the test on time-out.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aPayWithoutPriceAndNameIsFilledFromPayDataAndSucceeds() throws Exception {
        // No price or name is set, so pay fills them from the product's payData entry. A 3010
        // answer gives 301 synchronously, before any event arrives.
        PayParams params = pay("1001", "{\"function_status_code\":3010}");

        assertEquals(List.of("301 pay succeeded"), results);
        assertEquals("600", params.getPrice());
        assertEquals("600 coins", params.getProductName());
        // The sdkOrderId that pay writes back is 11 characters long.
        assertEquals(11, params.getSdkOrderId().length());
        GamePropsInfo props = DKPlatform.getInstance().getPayCenterProps();
        // The test expects the 600 in the params to reach DK as 6.00, the same figure with the
        // decimal point moved two places left.
        assertEquals("6.00", props.getPrice());
        assertEquals("61001", props.getPropsId());
        // The sdkOrderId travels to DK as user data, which ties the pay center's answer back to
        // this order.
        assertEquals(params.getSdkOrderId(), props.getUserData());
        waitFor(() -> statuses(params).size() == 2);
        // Every order posts status 0 plus one result status; here 1 goes with the 301 success.
        assertEquals(List.of("0", "1"), statuses(params));
    }

    @Test
    public void eachPayCenterAnswerMapsToItsResultAndEvent() throws Exception {
        // Each row holds DK's answer, the expected callback code and the expected second status.
        // 3014 and 3012 give 303 and 3; every other code, and an answer that is not JSON, gives
        // 302 and 2.
        String[][] cases = {
                {"{\"function_status_code\":3015}", "302", "2"},
                {"{\"function_status_code\":3011}", "302", "2"},
                {"{\"function_status_code\":3013}", "302", "2"},
                {"{\"function_status_code\":1}", "302", "2"},
                {"unreadable", "302", "2"},
                {"{\"function_status_code\":3014}", "303", "3"},
                {"{\"function_status_code\":3012}", "303", "3"},
        };
        for (String[] answer : cases) {
            results.clear();
            PayParams params = pay("1002", answer[0]);
            // The answer is passed as the assertion message, so a failing row names itself.
            assertEquals(answer[0], 1, results.size());
            assertTrue(answer[0], results.get(0).startsWith(answer[1] + " "));
            waitFor(() -> statuses(params).size() == 2);
            assertEquals(answer[0], List.of("0", answer[2]), statuses(params));
        }
    }

    @Test
    public void withServerDeliveryThePayCenterWaitsForTheOrderEvent() throws Exception {
        // Turns on server delivery: the pay must place its order event first and opens the pay
        // center only after that.
        KJSONObject params = SGProxy.getInstance().getSDKParamsJSON(activity).put("isServerNotifyDeliverGoods", true);
        ChannelSdk.getInstance().init(activity, params);

        // With the server down the order cannot be placed. No answer comes synchronously, and the
        // failure arrives later as 302 with the message below.
        orderServer.stop();
        PayParams failed = pay("1001", "{\"function_status_code\":3010}");
        assertEquals(List.of(), results);
        waitFor(() -> !results.isEmpty());
        assertEquals(List.of("302 \u652f\u4ed8\u4e0b\u5355\u5931\u8d25"), results);
        GamePropsInfo props = DKPlatform.getInstance().getPayCenterProps();
        // The pay center must not have been opened for the failed order: either it was never
        // opened, or it was last opened with another order's id.
        assertTrue(props == null || !failed.getSdkOrderId().equals(props.getUserData()));

        // A new server on the same port lets the same flow succeed, and the pay center then
        // carries this order's id.
        orderServer = new OrderServer(ORDER_SERVER_PORT);
        results.clear();
        PayParams paid = pay("1001", "{\"function_status_code\":3010}");
        waitFor(() -> !results.isEmpty());
        assertEquals(List.of("301 pay succeeded"), results);
        assertEquals(paid.getSdkOrderId(), DKPlatform.getInstance().getPayCenterProps().getUserData());
    }

    @Test
    public void nullParamsOrCallbackOnlyShowAToast() {
        // Either null argument only shows this toast: pay sets no order id on the params and runs
        // no callback.
        String toast = "PayParams & IPayCallBack \u5747\u4e0d\u80fd\u4e3a null";
        ChannelSdk.getInstance().pay(activity, null, callBack);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        PayParams params = new PayParams();
        params.setProductId("1001");
        ChannelSdk.getInstance().pay(activity, params, null);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(params.getSdkOrderId());
        assertEquals(List.of(), results);
    }

    @Test
    public void thePayCodeComesFromChannelThenBaiduElseZero() throws Exception {
        // For "both" the channel's 1 wins over baidu's 2, "baidu" has only baidu's 3, and
        // "neither" and a product missing from payData both give 0.
        VoPayParam payParam = new VoPayParam(new KJSONObject("{\"payData\":{"
                + "\"both\":{\"channel\":{\"paycode\":\"1\"},\"baidu\":{\"paycode\":\"2\"}},"
                + "\"baidu\":{\"baidu\":{\"paycode\":\"3\"}},\"neither\":{\"price\":\"100\"}}}"));
        assertEquals("1", payParam.getPayCode("both"));
        assertEquals("3", payParam.getPayCode("baidu"));
        assertEquals("0", payParam.getPayCode("neither"));
        assertEquals("0", payParam.getPayCode("unknown"));
    }
}
