// Stand-in for Baidu's DK single-player SDK (com.duoku.platform.single), which no registry serves.
// Sign-in, billing, ads and statistics are not rebuilt: each call answers at once through its callback.
// Sign-in answers the account that the caller gave (setAccount); the pay center answers unpaid (3014,
// the player closed it) unless a test's own call sets another answer (setPayAnswer).
package com.duoku.platform.single;

import android.app.Activity;
import android.app.Application;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

import org.json.JSONObject;

public class DKPlatform {
    private static final DKPlatform instance = new DKPlatform();

    private Application mApplication;
    private int mInitCode = 5001;
    private String mAccount;
    private int mLoginCode = 7000;
    private String mPayAnswer = "{\"function_status_code\":3014}";
    private GamePropsInfo mPayCenterProps;
    private Activity mStatisticActivity;
    private Activity mPausedGame;

    public static DKPlatform getInstance() {
        return instance;
    }

    /** The player's Baidu account; null signs in no one. */
    public void setAccount(String bdUid) {
        mAccount = bdUid;
    }

    public void setLoginCode(int loginCode) {
        mLoginCode = loginCode;
    }

    public void setInitCode(int initCode) {
        mInitCode = initCode;
    }

    public void setPayAnswer(String payAnswer) {
        mPayAnswer = payAnswer;
    }

    public void invokeBDInitApplication(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public void init(Activity activity, boolean isLandscape, DKPlatformSettings.SdkMode mode, Object extra1,
                     Object extra2, Object extra3, IDKSDKCallBack callback) {
        callback.onResponse("{\"function_code\":" + mInitCode + "}");
    }

    public void invokeBDInit(Activity activity, IDKSDKCallBack callback) {
        signIn(callback);
    }

    public void invokeBDLogin(Activity activity, IDKSDKCallBack callback) {
        signIn(callback);
    }

    private void signIn(IDKSDKCallBack callback) {
        if (mAccount == null) {
            callback.onResponse("{\"function_code\":7001}");
        } else {
            callback.onResponse("{\"function_code\":" + mLoginCode + ",\"bd_uid\":" + JSONObject.quote(mAccount) + "}");
        }
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        callback.onResponse("{}");
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo propsInfo, Object extra1, Object extra2,
                                        Object extra3, Object extra4, Object extra5, IDKSDKCallBack callback) {
        mPayCenterProps = propsInfo;
        callback.onResponse(mPayAnswer);
    }

    /** What the pay center was last opened with. */
    public GamePropsInfo getPayCenterProps() {
        return mPayCenterProps;
    }

    public void pauseBaiduMobileStatistic(Activity activity) {
        mStatisticActivity = null;
    }

    public void resumeBaiduMobileStatistic(Activity activity) {
        mStatisticActivity = activity;
    }

    public boolean isStatisticRunning(Activity activity) {
        return mStatisticActivity == activity;
    }

    public void bdgamePause(Activity activity, IDKSDKCallBack callback) {
        mPausedGame = activity;
        callback.onResponse("{}");
    }

    /** The activity whose game was last paused. */
    public Activity getPausedGame() {
        return mPausedGame;
    }

    public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
        callback.onResponse("{}");
    }
}
