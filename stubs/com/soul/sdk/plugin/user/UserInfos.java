// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the signed-in user given to the game.
package com.soul.sdk.plugin.user;

public class UserInfos {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "UserInfos{userId=" + userId + ", token=" + token + "}";
    }
}
