/*
 * Holds the drive's totals and its expansion list, all read-only.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

import java.util.List;

/**
 * The team's cloud drive: its whole capacity and what is free of it, in bytes, and its expansions.
 */
public class CloudDriveBean {
    private long cloudDisk;
    /**
     * Used space is cloudDisk minus cloudDiskFree: 10737418240 total and 4294967296 free leave
     * 6442450944 used.
     */
    private long cloudDiskFree;
    private List<CloudDiskExpandItem> cloudDiskExpandList;

    public long getCloudDisk() {
        return cloudDisk;
    }

    public long getCloudDiskFree() {
        return cloudDiskFree;
    }

    public List<CloudDiskExpandItem> getCloudDiskExpandList() {
        return cloudDiskExpandList;
    }
}
