/*
 * Connects the DKPlatform SDK to the bridge's channel interface through one shared instance. init
 * must run first: it loads the pay configuration into VoPayParam, creates a main-thread Handler
 * and starts DKPlatform init. The success callback of that init later starts login and ads. Every
 * login response goes through one callback factory into loginBoundRequest, which reports success
 * or failure to SGProxy. pay fills in a missing price and name from the configuration and records
 * an order event. It then opens the pay center either at once or after the server accepts the
 * order, and the pay callback turns each status code into a result code and a follow-up order
 * event.
 */
package com.ixnora.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixnora.bridge.slither.Slither;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.soul.sdk.SGProxy;
import com.soul.sdk.constants.ResultCode;
import com.soul.sdk.game.channel.BaseChannelSdk;
import com.soul.sdk.game.channel.ISGLoginCallback;
import com.soul.sdk.game.channel.VoSGLoginData;
import com.soul.sdk.game.order.IOrderCallback;
import com.soul.sdk.game.order.OrderEventUtils;
import com.soul.sdk.plugin.pay.IPayCallBack;
import com.soul.sdk.plugin.pay.PayParams;
import com.soul.sdk.plugin.user.IExitListener;
import com.soul.sdk.plugin.user.UserInfos;
import com.soul.sdk.plugin.user.UserProxy;
import com.soul.sdk.utils.SGDebug;
import com.soul.sdk.utils.json.KJSONObject;
import com.ixderia.sgsdkproject.sgtool.AmountUtils;
import com.ixderia.sgsdkproject.sgtool.OrderIdUtils;
import com.ixderia.sgsdkproject.sgtool.ToastUtil;
import com.ixderia.sgsdkproject.sgtool.net.VolleyRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChannelSdk extends BaseChannelSdk {
    /**
     * Created eagerly; UserPlugin calls init on it, and the login and pay paths depend on the
     * state set there.
     */
    private static final ChannelSdk instance = new ChannelSdk();

    /**
     * Set in init; doPay always reads it, so paying before init throws a NullPointerException.
     */
    private VoPayParam mVoPayParam;
    /**
     * Main-looper handler used to delay initLogin and initAds after DKPlatform init reports back.
     */
    private Handler mHandler;
    /**
     * Set by login and switchLogin and cleared after the next login response; it decides whether
     * code 7001 is reported as a failure.
     */
    private boolean isClickLoginBtn = false;

    public static ChannelSdk getInstance() {
        return instance;
    }


    @Override
    public void init(Activity pActivity, KJSONObject pSdkParamsJSON) {
        OrderEventUtils.setPayType("baidu");
        mVoPayParam = new VoPayParam(pSdkParamsJSON);
        urlNickname = mVoPayParam.getUrlNickname();
        super.init(pActivity, pSdkParamsJSON);
        // Must be created before initBaiduSdk, because the init callback posts to this handler.
        mHandler = new Handler(Looper.getMainLooper());
        UserProxy.getInstance().setHasExitDialog(true);
        initBaiduSdk();
    }


    private void initBaiduSdk() {
        IDKSDKCallBack initCompleteListener = new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                SGDebug.d("initSDK paramString=" + paramString);
                try {
                    JSONObject jsonObject = new JSONObject(paramString);
                    int functionCode = jsonObject.getInt("function_code");
                    // Any other function_code, or a missing one (getInt throws and the catch below
                    // handles it), starts nothing here.
                    if (functionCode == 5001) {
                        // The 500 ms delay goes through the main looper, so initLogin and initAds
                        // run on the main thread.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initLogin();
                                initAds();
                            }
                        }, 500);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Passes the inherited isLandScape flag and SDK_PAY mode; the result arrives later in
        // initCompleteListener.
        DKPlatform.getInstance().init(mActivity, isLandScape, DKPlatformSettings.SdkMode.SDK_PAY, null, null, null, initCompleteListener);
    }

    private void initLogin() {
        // Empty map, so login results from this first call reach SGProxy with no custom params.
        Map<String, String> loginCustomParams = new HashMap<String, String>();
        // A 7001 reply to this call is reported as a failure only if a login click has already set
        // isClickLoginBtn.
        DKPlatform.getInstance().invokeBDInit(mActivity, getLoginIDKSDKCallBack(loginCustomParams));
    }

    //登陆返回的回调处理
    private IDKSDKCallBack getLoginIDKSDKCallBack(final Map<String, String> pLoginCustomParams) {
        // Used by initLogin, login and switchLogin; each call captures that caller's custom params
        // so they reach SGProxy with the result.
        return new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                SGDebug.d("\u767b\u5f55\u8fd4\u56deonResponse paramString=" + paramString);
                try {
                    JSONObject jsonObject = new JSONObject(paramString);
                    int functionCode = jsonObject.optInt("function_code");
                    String bduid = jsonObject.optString("bd_uid");  //不要缓存bduid
                    // Codes 7000 and 7007 both go on to the server bind with bd_uid, which is ""
                    // if absent because of optString. Codes other than these and 7001 are ignored.
                    if (functionCode == 7000 || functionCode == 7007) {
                        loginBoundRequest(pLoginCustomParams, bduid);
                    } else if (functionCode == 7001 && isClickLoginBtn) {//未做非点击导致的
                        SGProxy.getInstance().notifyLoginFail(202, pLoginCustomParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every response, parse failures included, so one click covers only the
                // next response.
                isClickLoginBtn = false;
            }
        };
    }

    /**
     * Binds the platform uid through the inherited six-argument loginBoundRequest and turns its
     * reply into SGProxy login notifications.
     */
    private void loginBoundRequest(final Map<String, String> pLoginCustomParams, final String bduid) {
        KJSONObject extraInfo = KJSONObject.createJsonObject();
        extraInfo.put("bduid", bduid);
        final ISGLoginCallback sgLoginCallback = new ISGLoginCallback() {

            @Override
            public void onCallback(boolean isLoginSucc, VoSGLoginData pVoSGLoginData, String pMsg) {
                if (isLoginSucc) {
                    UserInfos userInfos = new UserInfos();
                    if (pVoSGLoginData != null) {
                        // Slither decides which server id becomes the user id: cid when it returns
                        // true, mid otherwise.
                        if (Slither.getInstance().isSliter(mActivity)) {
                            SGDebug.e("isSliter bduid=" + bduid);
                            userInfos.setUserId(pVoSGLoginData.cid);
                        } else {
                            SGDebug.e("not isSliter mid=" + pVoSGLoginData.mid);
                            userInfos.setUserId(pVoSGLoginData.mid);
                        }
                        userInfos.setToken(pVoSGLoginData.token);
                    }

                    // Success is reported even when pVoSGLoginData is null, in which case it
                    // carries an empty UserInfos.
                    SGProxy.getInstance().notifyLoginSuccess(userInfos, pLoginCustomParams);
                } else {
                    // Failure sends code 202 with the server message, while the 7001 path sends
                    // 202 with no message.
                    SGProxy.getInstance().notifyLoginFail(202, pMsg, pLoginCustomParams);
                }
            }
        };
        // extraInfo carries bduid; the outcome comes back through sgLoginCallback.
        loginBoundRequest(mActivity, "baidu", "mid", "", extraInfo, sgLoginCallback);
    }


    private void initAds() {
        // The response is only logged, whatever it contains.
        DKPlatform.getInstance().bdgameInit(mActivity, new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                SGDebug.d("initAds bdgameInit  success");
            }
        });
    }

    public void login(Activity pActivity, Map<String, String> customParams) {
        SGDebug.d(this, "login");
        // Uses mActivity from init rather than pActivity, and sets the flag before invoking so
        // that a 7001 reply becomes a failure notice.
        isClickLoginBtn = true;
        DKPlatform.getInstance().invokeBDLogin(mActivity, getLoginIDKSDKCallBack(customParams));
    }

    public void switchLogin(Activity pActivity, Map<String, String> customParams) {
        // Same flow as login, without the log line.
        isClickLoginBtn = true;
        DKPlatform.getInstance().invokeBDLogin(mActivity, getLoginIDKSDKCallBack(customParams));
    }


    public void pay(Activity pActivity, final PayParams pPayParams, final IPayCallBack pPayCallBack) {
        SGDebug.d(this, "pay");
        // Later steps write into pPayParams and every outcome goes to pPayCallBack, so when either
        // is null a toast is the only result.
        if (pPayParams == null || pPayCallBack == null) {
            ToastUtil.showShort(mActivity, "PayParams & IPayCallBack \u5747\u4e0d\u80fd\u4e3a null");
            return;
        }
        String productId = pPayParams.getProductId();

        String aPrice = pPayParams.getPrice();
        // The price falls back to payData only when it is empty or exactly "0". For example, price
        // "" for a product whose payData price is "600" becomes "600", and a product missing from
        // payData gets "0".
        if (TextUtils.isEmpty(aPrice) || "0".equals(aPrice)) {
            pPayParams.setPrice(mVoPayParam.getPayPrice(productId));
        }
        if (TextUtils.isEmpty(pPayParams.getProductName())) {
            pPayParams.setProductName(mVoPayParam.getPayProductName(productId));
        }

        // The notify URL is always replaced, built from the urlNickname read in init.
        pPayParams.setPayNotifyUrl(OrderEventUtils.getPayCallbackUrl(urlNickname));

        SGDebug.d("NotifyUrl = " + pPayParams.getPayNotifyUrl());

        mOrderEventMrg.packPayParams(pPayParams, mSdkUserId);

        // A new id is made on each pay call by passing 11 to getCharAndNumr. It is set before
        // packPayEventData runs, and doPay passes it to GamePropsInfo.
        final String sdkOrderId = OrderIdUtils.getCharAndNumr(11);
        pPayParams.setSdkOrderId(sdkOrderId);



        final Map<String, String> payEventParmsMap = mOrderEventMrg.packPayEventData(pPayParams);
        // Status "0" records the order before payment; the pay callback later sends "1", "2" or
        // "3" with the same map.
        mOrderEventMrg.sendPayEvent(payEventUrl, payEventParmsMap, "0", new IOrderCallback() {
            @Override
            public void onCallback(boolean isSucc) {

                // With server-side delivery, payment waits for this callback, and a failed order
                // ends with code 302; otherwise the callback does nothing.
                if (isServerNotifyDeliverGoods) {
                    if (isSucc) {
                        SGDebug.d("isOnlineGame order succ , start pay");
                        doPay(pPayParams, pPayCallBack, payEventParmsMap);
                    } else {
                        pPayCallBack.onFail(302, "\u652f\u4ed8\u4e0b\u5355\u5931\u8d25", pPayParams);
                    }
                }
            }
        });

        // Without server-side delivery, payment starts at once, without waiting for the order
        // event result.
        if (!isServerNotifyDeliverGoods) {
            doPay(pPayParams, pPayCallBack, payEventParmsMap);
        }

    }

    private void doPay(final PayParams pPayParams, final IPayCallBack pPayCallBack, final Map<String, String> payEventParmsMap) {
        String productId = pPayParams.getProductId();
        // A product missing from payData gives paycode "0".
        final String propsId = mVoPayParam.getPayCode(productId);
        String price = pPayParams.getPrice();
        // The price string is converted by AmountUtils.changeF2Y before it goes into
        // GamePropsInfo.
        final String money = AmountUtils.changeF2Y(price);
        String title = pPayParams.getProductName();
        String sdkOrderId = pPayParams.getSdkOrderId();
        final GamePropsInfo propsInfo = new GamePropsInfo(propsId, money, title, sdkOrderId);
        propsInfo.setThirdPay("qpfangshua");
        // Posted to the UI thread, because doPay can be called from inside the order event
        // callback as well as from pay.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DKPlatform.getInstance().invokePayCenterActivity(mActivity, propsInfo, null, null, null, null, null, getPayIDKSDKCallBack(pPayParams, pPayCallBack, payEventParmsMap));
            }
        });
    }

    private IDKSDKCallBack getPayIDKSDKCallBack(final PayParams pPayParams, final IPayCallBack pPayCallBack, final Map<String, String> pPayEventParmsMap) {
        // Each outcome calls pPayCallBack once and then sends the pay event with the same map.
        // Code 3010 gives 301 with "1", codes 3014 and 3012 give 303 with "3", and 3015, 3011,
        // 3013, any other code and unparsable JSON give 302 with "2".
        return new IDKSDKCallBack() {
            @Override
            public void onResponse(String paramString) {
                SGDebug.d("RechargeCallback paramString=" + paramString);
                try {
                    JSONObject jsonObject = new JSONObject(paramString);
                    int statusCode = jsonObject.optInt("function_status_code");
                    if (statusCode == 3010) {//道具购买成功
                        SGDebug.i("\u9053\u5177\u8d2d\u4e70\u6210\u529f!");
                        pPayCallBack.onSuccess(301, ResultCode.getMessage(301), pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "1", null);
                    } else if (statusCode == 3015) {//用户透传数据不合法
                        SGDebug.print_w("\u7528\u6237\u900f\u4f20\u6570\u636e\u4e0d\u5408\u6cd5");
                        pPayCallBack.onFail(302, "\u7528\u6237\u900f\u4f20\u6570\u636e\u4e0d\u5408\u6cd5", pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
                    } else if (statusCode == 3014) {//关闭支付中心
                        SGDebug.w("\u73a9\u5bb6\u5173\u95ed\u652f\u4ed8\u4e2d\u5fc3");
                        pPayCallBack.onFail(303, "\u73a9\u5bb6\u5173\u95ed\u652f\u4ed8\u4e2d\u5fc3", pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "3", null);
                    } else if (statusCode == 3011) {
                        SGDebug.w("\u8d2d\u4e70\u5931\u8d25");
                        pPayCallBack.onFail(302, ResultCode.getMessage(302), pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
                    } else if (statusCode == 3013) {
                        SGDebug.w("\u8d2d\u4e70\u5931\u8d25");
                        pPayCallBack.onFail(302, ResultCode.getMessage(302), pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
                    } else if (statusCode == 3012) {//取消支付
                        SGDebug.w("\u73a9\u5bb6\u53d6\u6d88\u652f\u4ed8");
                        pPayCallBack.onFail(303, ResultCode.getMessage(303), pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "3", null);
                    } else {
                        SGDebug.w("\u672a\u77e5\u60c5\u51b5");
                        pPayCallBack.onFail(302, ResultCode.getMessage(302), pPayParams);
                        mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
                    }
                } catch (Exception e) {
                    pPayCallBack.onFail(302, "\u652f\u4ed8\u7ed3\u679c\u89e3\u6790\u62a5\u9519", pPayParams);
                    mOrderEventMrg.sendPayEvent(payEventUrl, pPayEventParmsMap, "2", null);
                }
            }
        };
    }


    @Override
    public void onPause() {
        super.onPause();
        // Statistics are paused after the base class handles onPause; onResume does the reverse in
        // the same order.
        DKPlatform.getInstance().pauseBaiduMobileStatistic(mActivity);
        SGDebug.d(this, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        DKPlatform.getInstance().resumeBaiduMobileStatistic(mActivity);
        SGDebug.d(this, "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes the mActivity stored by init.
        VolleyRequest.stopRequest(mActivity);
        SGDebug.d(this, "onDestroy");
    }



    public void pauseGame(Activity pActivity) {
        SGDebug.d(this, "pauseGame");
        // The pause response is only logged.
        DKPlatform.getInstance().bdgamePause(mActivity, new IDKSDKCallBack() {

            @Override
            public void onResponse(String paramString) {
                SGDebug.d("bggamePause success");
            }
        });
    }

    public void exit(Activity pActivity, final Map<String, String> customParams, final IExitListener pExitListener) {
        SGDebug.d(this, "exit");
        // Uses the passed pActivity, unlike login and pay, which use mActivity.
        DKPlatform.getInstance().bdgameExit(pActivity, new IDKSDKCallBack() {

            @Override
            public void onResponse(String paramString) {
                // The listener is called for any response content. When customParams is given,
                // isExit is written into the caller's own map rather than a copy.
                if (pExitListener != null) {
                    Map<String, String> exitMap;
                    if (customParams != null) {
                        exitMap = customParams;
                    } else {
                        exitMap = new HashMap<String, String>();
                    }
                    exitMap.put("isExit", "true");

                    pExitListener.onExit(exitMap);
                }
            }
        });
    }


}
