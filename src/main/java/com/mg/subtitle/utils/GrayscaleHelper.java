/*
 * Keeps one Paint and ColorMatrix in a lazily created singleton and renders a view on a hardware
 * layer through a saturation filter.
 */
package com.mg.subtitle.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class GrayscaleHelper {

    private static GrayscaleHelper instance;
    private final Paint paint = new Paint();
    private final ColorMatrix  colorMatrix = new ColorMatrix();

    private GrayscaleHelper() {
    }

    public static GrayscaleHelper getInstance() {
        synchronized (GrayscaleHelper.class) {
            if (instance == null) {
                instance = new GrayscaleHelper();
            }
        }
        return instance;
    }

    /**
     * Saturation 0 gives grayscale and 1 leaves colors unchanged. Each call rewrites the shared
     * matrix and passes the same Paint to every view.
     */
    public void applySaturation(View view, float saturation) {
        colorMatrix.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
