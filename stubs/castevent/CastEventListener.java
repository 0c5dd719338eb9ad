/*
 * Stand-in for the cloud-phone streaming SDK's session surface (a device and renderer, not rebuilt
 * here): hears what happens to a session.
 */
package castevent;

public interface CastEventListener {
    void onEvent(CastEvent event);
}
