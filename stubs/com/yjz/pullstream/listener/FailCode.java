/*
 * Stand-in for the stream-pulling SDK (com.yjz.pullstream), a renderer that is not rebuilt here:
 * why a cast session failed.
 */
package com.yjz.pullstream.listener;

public enum FailCode {
    /** Another session joined the phone's room. */
    KICK_OUT,
    /** The room refused the session, or could not be reached. */
    CONNECT_FAIL
}
