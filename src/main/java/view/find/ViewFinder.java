/*
 * A static-only helper, kept so by its private constructor, that looks up a view id beneath a
 * given view and returns the match cast to the caller's type.
 */
package view.find;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewFinder {
    private ViewFinder() {
    }

    /**
     * 依次在view的每个子view（及其后代）中查找指定id的view，
     * view不是ViewGroup或未找到时返回null
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(View view, @IdRes int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0, size = group.getChildCount(); i < size; i++) {
            View targetView;
            // findViewById also matches the child itself, but never the view passed in; children
            // are tried in index order.
            if ((targetView = group.getChildAt(i).findViewById(id)) != null) {
                return (T) targetView;
            }
        }
        return null;
    }




}
