/*
 * Stand-in for the cloud-phone streaming SDK (com.android.cscast), a device and renderer that is
 * not rebuilt here: the keys a cast session presses on the cloud phone.
 */
package com.android.cscast.infrastructure;

public enum CommandCode {
    BACK, HOME, TASK, VOICE_ADD, VOICE_DOWN
}
