/*
 * Read-only gift answer. The flag is read through getCanClaim, not isCanClaim. period and unit
 * follow the same scheme as ContainerBean's card fields.
 */
package com.hb.zhiwenshouji.bean.cloudphone;

/**
 * Whether the team can still claim the new-user gift: a phone for period units (see ContainerBean).
 */
public class NewUserGiftBean {
    private boolean canClaim;
    private int period;
    private int unit;

    public boolean getCanClaim() {
        return canClaim;
    }

    public int getPeriod() {
        return period;
    }

    public int getUnit() {
        return unit;
    }
}
