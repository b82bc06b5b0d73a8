// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the channel's pay type and the
// SG server's pay-callback URL.
package com.soul.sdk.game.order;

public class OrderEventUtils {
    private static String sPayType = "";
    private static String sPayCallbackUrl = "";

    public static void setPayType(String payType) {
        sPayType = payType;
    }

    public static String getPayType() {
        return sPayType;
    }

    /** The base of the pay-callback URLs, from the SDK params. */
    public static void setPayCallbackUrl(String payCallbackUrl) {
        sPayCallbackUrl = payCallbackUrl;
    }

    public static String getPayCallbackUrl(String urlNickname) {
        return sPayCallbackUrl + urlNickname;
    }
}
