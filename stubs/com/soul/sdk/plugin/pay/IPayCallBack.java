// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the game's pay callback.
package com.soul.sdk.plugin.pay;

public interface IPayCallBack {
    void onSuccess(int code, String msg, PayParams payParams);

    void onFail(int code, String msg, PayParams payParams);
}
