/*
 * Read-only holder of four strings. hostTurn and spareTurn are two separate TURN entries, and none
 * of the four fields is checked for null here.
 */
package com.hb.zhiwenshouji.bean.castscreen;

/**
 * How to join a phone's cast room: the signal server, the TURN servers and the room token.
 */
public class ConnectConfigBean {
    private String signalServerUrl;
    private String hostTurn;
    private String spareTurn;
    private String token;

    public String getSignalServerUrl() {
        return signalServerUrl;
    }

    public String getHostTurn() {
        return hostTurn;
    }

    public String getSpareTurn() {
        return spareTurn;
    }

    public String getToken() {
        return token;
    }
}
