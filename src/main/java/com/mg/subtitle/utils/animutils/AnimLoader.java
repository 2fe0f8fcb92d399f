package com.mg.subtitle.utils.animutils;

import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.annotation.ArrayRes;
import androidx.core.content.ContextCompat;

/**
 * Frame animation from an array resource of drawables, each frame shown for the same time.
 */
public class AnimLoader {
    private final int framesRes;
    private final int frameMs;

    private AnimLoader(int framesRes, int frameMs) {
        this.framesRes = framesRes;
        this.frameMs = frameMs;
    }

    public static AnimLoader create(@ArrayRes int framesRes, int frameMs) {
        return new AnimLoader(framesRes, frameMs);
    }

    /** Builds the looping animation and sets it on the view. */
    public AnimPlayer into(ImageView imageView) {
        AnimationDrawable animation = new AnimationDrawable();
        TypedArray frames = imageView.getResources().obtainTypedArray(framesRes);
        for (int i = 0; i < frames.length(); i++) {
            animation.addFrame(ContextCompat.getDrawable(imageView.getContext(), frames.getResourceId(i, 0)), frameMs);
        }
        frames.recycle();
        animation.setOneShot(false);
        imageView.setImageDrawable(animation);
        return new AnimPlayer(animation);
    }

    public static class AnimPlayer {
        private final AnimationDrawable animation;

        AnimPlayer(AnimationDrawable animation) {
            this.animation = animation;
        }

        public void start() {
            animation.start();
        }

        public void stop() {
            animation.stop();
        }
    }
}
