// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the game's login listener.
package com.soul.sdk.plugin.user;

import java.util.Map;

public interface ILoginListener {
    void onSuccess(UserInfos userInfos, Map<String, String> customParams);

    void onFail(int code, String msg, Map<String, String> customParams);
}
