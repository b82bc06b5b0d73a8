// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the result codes given to the game.
package com.soul.sdk.constants;

public class ResultCode {

    public static String getMessage(int code) {
        switch (code) {
            case 202:
                return "login failed";
            case 301:
                return "pay succeeded";
            case 302:
                return "pay failed";
            case 303:
                return "pay cancelled";
            default:
                return "";
        }
    }
}
