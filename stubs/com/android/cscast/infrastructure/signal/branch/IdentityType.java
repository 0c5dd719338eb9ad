/*
 * Stand-in for the cloud-phone streaming SDK (com.android.cscast), a device and renderer that is
 * not rebuilt here: the kind of client that joins a phone's room.
 */
package com.android.cscast.infrastructure.signal.branch;

public enum IdentityType {
    Android
}
