// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the base of a channel's SDK bridge.
// SG's sign-in server is not rebuilt: loginBoundRequest answers in process.
package com.soul.sdk.game.channel;

import android.app.Activity;

import com.soul.sdk.game.order.OrderEventMrg;
import com.soul.sdk.game.order.OrderEventUtils;
import com.soul.sdk.utils.json.KJSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class BaseChannelSdk {
    protected Activity mActivity;
    protected String urlNickname;
    protected boolean isLandScape;
    protected String payEventUrl;
    protected boolean isServerNotifyDeliverGoods;
    protected String mSdkUserId;
    protected OrderEventMrg mOrderEventMrg;

    /** Keeps the activity and reads the settings; urlNickname is the channel's to set. */
    public void init(Activity pActivity, KJSONObject pSdkParamsJSON) {
        mActivity = pActivity;
        isLandScape = Boolean.parseBoolean(pSdkParamsJSON.getString("isLandScape", "false"));
        payEventUrl = pSdkParamsJSON.getString("payEventUrl", "");
        isServerNotifyDeliverGoods = Boolean.parseBoolean(pSdkParamsJSON.getString("isServerNotifyDeliverGoods", "false"));
        OrderEventUtils.setPayCallbackUrl(pSdkParamsJSON.getString("payCallbackUrl", ""));
        mOrderEventMrg = new OrderEventMrg(pActivity);
    }

    /**
     * Binds the channel's account to an SG account: cid and mid are derived from the channel and the
     * bduid in extraInfo, and mSdkUserId becomes the one that idName names.
     */
    protected void loginBoundRequest(Activity pActivity, String channel, String idName, String token,
                                     KJSONObject extraInfo, ISGLoginCallback callback) {
        String bduid = extraInfo.getString("bduid", "");
        if (bduid.isEmpty()) {
            callback.onCallback(false, null, "no bduid from " + channel);
            return;
        }
        VoSGLoginData data = new VoSGLoginData();
        data.cid = channel + "_" + bduid;
        data.mid = UUID.nameUUIDFromBytes(data.cid.getBytes(StandardCharsets.UTF_8)).toString();
        data.token = UUID.randomUUID().toString();
        mSdkUserId = "cid".equals(idName) ? data.cid : data.mid;
        callback.onCallback(true, data, "");
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
