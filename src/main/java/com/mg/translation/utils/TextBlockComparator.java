package com.mg.translation.utils;

import android.graphics.Rect;

import com.google.mlkit.vision.text.Text;

import java.util.Comparator;

/**
 * Sorts recognised blocks left to right by their box's left edge, then top to bottom; blocks
 * without a box go last. Comic mode then merges each vertical block with the columns to its right.
 */
public class TextBlockComparator implements Comparator<Text.TextBlock> {
    @Override
    public int compare(Text.TextBlock b1, Text.TextBlock b2) {
        Rect r1 = b1.getBoundingBox();
        Rect r2 = b2.getBoundingBox();
        if (r1 == null || r2 == null) {
            return Boolean.compare(r1 == null, r2 == null);
        }
        if (r1.left != r2.left) {
            return Integer.compare(r1.left, r2.left);
        }
        return Integer.compare(r1.top, r2.top);
    }
}
