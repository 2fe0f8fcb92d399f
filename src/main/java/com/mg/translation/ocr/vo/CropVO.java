/*
 * Immutable pixel rectangle set once in the constructor; its right edge is cropX + cropWidth, so x
 * 100 and width 300 end at 400, and the bottom edge follows the same rule.
 */
package com.mg.translation.ocr.vo;

/**
 * The selected screen region in pixels: left x, top y, width and height.
 */
public class CropVO {
    private final int cropX;
    private final int cropY;
    private final int cropWidth;
    private final int cropHeight;

    public CropVO(int cropX, int cropY, int cropWidth, int cropHeight) {
        this.cropX = cropX;
        this.cropY = cropY;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    public int getCropX() {
        return cropX;
    }

    public int getCropY() {
        return cropY;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }
}
