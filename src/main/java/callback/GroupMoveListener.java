/*
 * It has one abstract method, so a lambda fits; sid comes first, then the phones.
 */
package callback;

import java.util.List;

/**
 * Reports a confirmed move: the target group's sid and the phones to move into it.
 */
public interface GroupMoveListener {
    void onMove(String sid, List<String> phones);
}
