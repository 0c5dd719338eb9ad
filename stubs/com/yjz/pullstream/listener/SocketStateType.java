/*
 * Stand-in for the stream-pulling SDK (com.yjz.pullstream), a renderer that is not rebuilt here:
 * the states of a session's connection to the signal server.
 */
package com.yjz.pullstream.listener;

public enum SocketStateType {
    CONNECTING("connecting"), CONNECTED("connected"), CLOSED("closed");

    private final String description;

    SocketStateType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
