// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the game's exit listener.
package com.soul.sdk.plugin.user;

import java.util.Map;

public interface IExitListener {
    void onExit(Map<String, String> customParams);
}
