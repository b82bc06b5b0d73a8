// Replacement of the SG SDK (com.soul.sdk), which no registry serves: the SG account of a channel login.
package com.soul.sdk.game.channel;

public class VoSGLoginData {
    public String cid;
    public String mid;
    public String token;
}
