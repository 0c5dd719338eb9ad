/*
 * Maps a file name's extension to a kind and its type value.
 */
package com.hb.select_file.bean;

import java.util.Locale;

/**
 * The kinds of file the cloud drive keeps, by the type value the server and the lists use.
 */
public enum FileType {
    PACKAGE(1), IMAGE(2), VIDEO(3), FILE(4);

    private final int value;

    FileType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The kind of a file by its name's extension: an APK, a picture, a video, or any other file.
     */
    public static FileType of(String name) {
        // With no dot, lastIndexOf gives -1, so the whole name is used: "README" becomes "readme"
        // and gives FILE, while "a.JPG" becomes "jpg" and gives IMAGE. A null name throws.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (extension.equals("apk")) {
            return PACKAGE;
        }
        // matches tests the whole extension. "jpe?g" covers both jpg and jpeg.
        if (extension.matches("jpe?g|png|gif|webp|bmp")) {
            return IMAGE;
        }
        return extension.matches("mp4|3gp|mkv|webm|mov|avi") ? VIDEO : FILE;
    }
}
