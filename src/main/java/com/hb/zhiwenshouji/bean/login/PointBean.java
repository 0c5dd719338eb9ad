/*
 * A write-only point with setters and no getters; the doubles keep sub-pixel drop positions.
 */
package com.hb.zhiwenshouji.bean.login;

/**
 * Where the puzzle piece was dropped, in pixels of the puzzle image.
 */
public class PointBean {
    private double x;
    private double y;

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
