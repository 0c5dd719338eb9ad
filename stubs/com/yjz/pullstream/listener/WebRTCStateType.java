/*
 * Stand-in for the stream-pulling SDK (com.yjz.pullstream), a renderer that is not rebuilt here:
 * the states of a session's stream from the phone's room.
 */
package com.yjz.pullstream.listener;

public enum WebRTCStateType {
    ENTER_ROOM("entered the room"), FIRST_FRAME("first frame drawn"), CLOUD_NOT_AVAILABLE("the phone is not available");

    private final String description;

    WebRTCStateType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
