// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the answer of SG's login-bound request.
package com.soul.sdk.game.channel;

public interface ISGLoginCallback {
    void onCallback(boolean isLoginSucc, VoSGLoginData pVoSGLoginData, String pMsg);
}
