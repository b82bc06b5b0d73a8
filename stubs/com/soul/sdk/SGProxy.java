// Replacement of the SG SDK (com.soul.sdk), which no registry serves: its proxy, holding the game's
// activity and login listener, and reading the SDK params from the app's assets.
package com.soul.sdk;

import android.app.Activity;

import com.soul.sdk.constants.ResultCode;
import com.soul.sdk.plugin.user.ILoginListener;
import com.soul.sdk.plugin.user.UserInfos;
import com.soul.sdk.utils.SGDebug;
import com.soul.sdk.utils.json.KJSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class SGProxy {
    /** The SDK params file in the app's assets. */
    private static final String SDK_PARAMS_FILE = "sg_sdk_params.json";

    private static final SGProxy instance = new SGProxy();

    private Activity mActivity;
    private ILoginListener mLoginListener;

    public static SGProxy getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setLoginListener(ILoginListener loginListener) {
        mLoginListener = loginListener;
    }

    public KJSONObject getSDKParamsJSON(Activity activity) {
        try (InputStream in = activity.getAssets().open(SDK_PARAMS_FILE)) {
            return new KJSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + SDK_PARAMS_FILE, e);
        }
    }

    public void notifyLoginSuccess(UserInfos userInfos, Map<String, String> customParams) {
        SGDebug.i("login success: " + userInfos + " " + customParams);
        if (mLoginListener != null) {
            mLoginListener.onSuccess(userInfos, customParams);
        }
    }

    public void notifyLoginFail(int code, Map<String, String> customParams) {
        notifyLoginFail(code, ResultCode.getMessage(code), customParams);
    }

    public void notifyLoginFail(int code, String msg, Map<String, String> customParams) {
        SGDebug.w("login failed: " + code + " " + msg + " " + customParams);
        if (mLoginListener != null) {
            mLoginListener.onFail(code, msg, customParams);
        }
    }
}
