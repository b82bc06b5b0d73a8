// Replacement of the SG SDK (com.soul.sdk), which no registry serves: packs orders and sends their
// events to the order server.
package com.soul.sdk.game.order;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixderia.sgsdkproject.sgtool.net.VolleyRequest;
import com.soul.sdk.plugin.pay.PayParams;
import com.soul.sdk.utils.SGDebug;

import java.util.HashMap;
import java.util.Map;

public class OrderEventMrg {
    /** The requests are tagged with it, so they stop with it. */
    private final Context mContext;

    public OrderEventMrg(Context context) {
        mContext = context;
    }

    public void packPayParams(PayParams pPayParams, String userId) {
        pPayParams.setUserId(userId);
    }

    public Map<String, String> packPayEventData(PayParams pPayParams) {
        Map<String, String> data = new HashMap<String, String>();
        put(data, "sdkOrderId", pPayParams.getSdkOrderId());
        put(data, "productId", pPayParams.getProductId());
        put(data, "price", pPayParams.getPrice());
        put(data, "productName", pPayParams.getProductName());
        put(data, "userId", pPayParams.getUserId());
        put(data, "payType", OrderEventUtils.getPayType());
        put(data, "notifyUrl", pPayParams.getPayNotifyUrl());
        return data;
    }

    private static void put(Map<String, String> data, String key, String value) {
        data.put(key, value == null ? "" : value);
    }

    public void sendPayEvent(String url, Map<String, String> eventData, final String status, final IOrderCallback callback) {
        Map<String, String> params = new HashMap<String, String>(eventData);
        params.put("status", status);
        VolleyRequest.post(mContext, url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                SGDebug.d("pay event " + status + " sent");
                if (callback != null) {
                    callback.onCallback(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                SGDebug.w("pay event " + status + " failed: " + error);
                if (callback != null) {
                    callback.onCallback(false);
                }
            }
        });
    }
}
