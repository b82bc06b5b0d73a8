// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the answer to an order event.
package com.soul.sdk.game.order;

public interface IOrderCallback {
    void onCallback(boolean isSucc);
}
