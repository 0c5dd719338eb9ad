/*
 * Stand-in for the cloud-phone streaming SDK's session surface (a device and renderer, not rebuilt
 * here): a session's connection reports.
 */
package castevent;

public abstract class CastReport {
    /** How the session reaches the phone: straight (host). */
    public enum CandidateType {
        HOST("host");

        private final String description;

        CandidateType(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    public static final class OnCandidateTypeReport extends CastReport {
        private final CandidateType type;

        public OnCandidateTypeReport(CandidateType type) {
            this.type = type;
        }

        public CandidateType getType() {
            return type;
        }
    }

    /** A measured value, such as "rtt": the round trip to the room, in seconds. */
    public static final class OnStatsReport extends CastReport {
        private final String name;
        private final Object value;

        public OnStatsReport(String name, Object value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public Object getValue() {
            return value;
        }
    }
}
