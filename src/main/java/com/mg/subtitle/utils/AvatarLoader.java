/*
 * Loads a profile picture from a URL into an ImageView through GlideImageLoader. The picture is
 * shown as a centered circle, with the default avatar drawable in its place.
 */
package com.mg.subtitle.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.mg.subtitle.R;
import com.mg.subtitle.module.glide.GlideImageLoader;

public class AvatarLoader {

    /**
     * 回调接口
     */
    public interface DrawableCallback {
        void onDrawableReady(AnimationDrawable drawable);
    }


    // 加载头像，占位和失败时都显示默认头像
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // centerCrop fills the view's bounds first, and circleCrop then clips that result to a
        // circle, so the avatar is both cropped and round.
        GlideImageLoader.with(context)
                .load(url)
                .placeholder(R.drawable.personal_avatar_default_login)
                .error(R.drawable.personal_avatar_default_login)
                .centerCrop()
                .circleCrop()
                .into(imageView);
    }
}
