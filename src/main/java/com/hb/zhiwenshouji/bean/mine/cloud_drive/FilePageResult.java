/*
 * Pairs one page of files with the total across pages; while the loaded rows are fewer than total,
 * more remain.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

import java.util.List;

/**
 * One page of the cloud drive's files and the number of files in all its pages.
 */
public class FilePageResult {
    private List<FilePageItem> list;
    private int total;

    public List<FilePageItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
