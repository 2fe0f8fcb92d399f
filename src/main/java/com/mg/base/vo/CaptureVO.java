package com.mg.base.vo;

/**
 * One capture request: the mode (ScaleConstants.SCALE_STATE for subtitles) and the screen region
 * to cut from each frame, in pixels: left x, top y, width and height.
 */
public class CaptureVO {
    private final int flag;
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public CaptureVO(int flag, int x, int y, int width, int height) {
        this.flag = flag;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getFlag() {
        return flag;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
