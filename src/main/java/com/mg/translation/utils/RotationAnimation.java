/*
 * Moves a view once around a circle of the given radius centred on the view's own centre, starting
 * at the bottom of the circle and going clockwise on screen. initialize records the centre from
 * the view's layout position. applyTransformation converts interpolated time into an angle shifted
 * by 90 degrees and sets a translation equal to that point's offset from the centre. The last
 * offset is kept in fields so that a frame at time 0 reapplies it.
 */
package com.mg.translation.utils;

import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RotationAnimation extends Animation {
    private final View view;
    private final float radius;
    private float centerX;
    private float centerY;
    private float currentX;
    private float currentY;
    private float lastOffsetX;
    private float lastOffsetY;

    public RotationAnimation(View view, float radius) {
        this.view = view;
        this.radius = radius;
    }

    @Override

    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 0) {
            Matrix matrix = t.getMatrix();
            // At time 0 the previous offset is reused; before any frame has run, this is (0, 0),
            // so the view starts unmoved.
            matrix.setTranslate(lastOffsetX, lastOffsetY);
        } else {
            // Time 0.25 gives (90 + 90) % 360 = 180 degrees, so the offset is (-radius, 0) and the
            // view sits to the left of its centre a quarter of the way through.
            float degrees = (360 * interpolatedTime + 90) % 360;
            float radians = (float) Math.toRadians(degrees);

            float newX = (float) (centerX + radius * Math.cos(radians));
            float newY = (float) (centerY + radius * Math.sin(radians));

            float lastOffsetX = 0;
            float lastOffsetY = 0;

            // The offset is the distance of the new point from the centre.
            lastOffsetX = newX - centerX;
            lastOffsetY = newY - centerY;

            currentX = newX;
            currentY = newY;

            Matrix matrix = t.getMatrix();
            matrix.setTranslate(lastOffsetX, lastOffsetY);

            // Saved so that a later frame at time 0 keeps the view at this offset instead of
            // snapping back to the centre.
            this.lastOffsetX = lastOffsetX;
            this.lastOffsetY = lastOffsetY;
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // The centre is in parent coordinates: the view's left or top plus half the animated size,
        // where integer division happens before widening to float.
        centerX = view.getLeft() + width / 2;
        centerY = view.getTop() + height / 2;
        currentX = centerX;
        currentY = centerY;
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the animation framework that the view moves beyond its original bounds.
        return true;
    }

}
