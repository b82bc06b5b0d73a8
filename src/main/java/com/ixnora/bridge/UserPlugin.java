/*
 * Exposes the channel's user functions to the SDK's user plugin system by forwarding login,
 * switchLogin, pauseGame and exit to the ChannelSdk singleton. Building the plugin is what
 * initializes ChannelSdk, using SGProxy's current activity and its SDK params, so the plugin must
 * exist before any forwarded call.
 */
package com.ixnora.bridge;

import android.app.Activity;

import com.soul.sdk.SGProxy;
import com.soul.sdk.plugin.user.IExitListener;
import com.soul.sdk.plugin.user.UserPluginAdapter;
import com.soul.sdk.utils.Arrays;
import com.soul.sdk.utils.SGDebug;

import java.util.Map;

public class UserPlugin extends UserPluginAdapter {

    /**
     * isSupportMethod answers from these names; pauseGame is forwarded but not listed here.
     */
    private String[] supportedMethods = {"login", "switchLogin", "exit"};

    private Activity mActivity;

    public UserPlugin() {
        SGDebug.i(this, "BaiduUserPlugin()");
        mActivity = SGProxy.getInstance().getActivity();
        // Every construction calls init again on the same shared instance.
        ChannelSdk.getInstance().init(mActivity, SGProxy.getInstance().getSDKParamsJSON(mActivity));
    }


    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }

    @Override
    public void login(Activity pActivity, Map<String, String> customParams) {
        ChannelSdk.getInstance().login(pActivity, customParams);
    }

    @Override
    public void switchLogin(Activity pActivity, Map<String, String> customParams) {
        ChannelSdk.getInstance().switchLogin(pActivity, customParams);
    }


    @Override
    public void pauseGame(Activity pActivity) {
        ChannelSdk.getInstance().pauseGame(pActivity);
    }

    @Override
    public void exit(Activity pActivity, Map<String, String> customParams, IExitListener pExitListener) {
        ChannelSdk.getInstance().exit(pActivity, customParams, pExitListener);
    }


}
