/*
 * One process-wide holder of the most recently set info; it stays null until setSubstationInfo
 * runs, so readers must handle null.
 */
package manager;

import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;

/**
 * Holds the contact configuration the splash loads from the server, for the screens that offer
 * customer service.
 */
public class SubstationManager {
    private static final SubstationManager INSTANCE = new SubstationManager();
    private SubstationGetInfoBean substationInfo;

    public static SubstationManager getInstance() {
        return INSTANCE;
    }

    public SubstationGetInfoBean getSubstationInfo() {
        return substationInfo;
    }

    public void setSubstationInfo(SubstationGetInfoBean substationInfo) {
        this.substationInfo = substationInfo;
    }
}
