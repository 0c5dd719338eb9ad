/*
 * Stand-in for the cloud-phone streaming SDK's session surface (a device and renderer, not rebuilt
 * here): hears a session's connection reports.
 */
package castevent;

public interface CastReportListener {
    void onReport(CastReport report);
}
