/*
 * Derives the name and kind from the path once, at construction, then tracks progress and the
 * normal flag through setters as the transfer runs.
 */
package com.hb.zhiwenshouji.bean.mine.cloud_drive;

import com.hb.select_file.bean.FileType;

import java.io.File;

/**
 * One upload to the cloud drive: the file's kind (FileType's value), path and name, the percent
 * sent, and whether it is going well (false once the upload failed).
 */
public class UploadFileBean {
    private final int type;
    private final String path;
    private final String fileName;
    private int progress;
    /**
     * Starts true, so a new upload counts as going well until it is set false.
     */
    private boolean normal = true;

    public UploadFileBean(String path) {
        this.path = path;
        // File.getName takes the last path segment without touching the disk, so /sdcard/a/b.mp4
        // gives b.mp4.
        this.fileName = new File(path).getName();
        // The kind is computed from fileName alone, never from the file's content.
        this.type = FileType.of(fileName).getValue();
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }
}
