/*
 * Stand-in for the cloud-phone streaming SDK's session surface (a device and renderer, not rebuilt
 * here): builds a cast session from a phone's connect config.
 */
package builder;

import android.app.Activity;

import com.android.cscast.infrastructure.signal.branch.IdentityType;

import session.CastSession;

public class CastSessionBuilder {
    private String ctrId;
    private String signalServerUrl;
    private String token;
    private IdentityType identityType;

    public CastSessionBuilder setCtrId(String ctrId) {
        this.ctrId = ctrId;
        return this;
    }

    public CastSessionBuilder setSignalServerUrl(String signalServerUrl) {
        this.signalServerUrl = signalServerUrl;
        return this;
    }

    /** The stand-in relays no media, so it uses no TURN server. */
    public CastSessionBuilder setHostTurn(String hostTurn) {
        return this;
    }

    public CastSessionBuilder setSpareTurn(String spareTurn) {
        return this;
    }

    public CastSessionBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public CastSessionBuilder setIdentityType(IdentityType identityType) {
        this.identityType = identityType;
        return this;
    }

    public CastSession build(Activity activity) {
        return new CastSession(activity, signalServerUrl + "room?token=" + token + "&ctrId=" + ctrId + "&client=" + identityType);
    }

    /** The stand-in keeps nothing between sessions. */
    public void release() {
    }
}
