package com.norvelor.util;

/**
 * A rectangle in the activity's pixels; for a button also its image name and ad index.
 */
public class AdTool {

    public int x;
    public int y;
    public int w;
    public int h;
    public String btnname;
    public int adIndex;

    /**
     * btnname and adIndex stay null and 0 until set after construction.
     */
    public AdTool(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
