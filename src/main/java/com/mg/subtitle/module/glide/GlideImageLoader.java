package com.mg.subtitle.module.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide's generated entry point for {@link ImageGlideModule} (the "GlideApp" class, named
 * through glideName). Its request managers are {@link GlideRequests}, made by the request manager
 * factory of com.bumptech.glide.GeneratedAppGlideModuleImpl.
 */
public final class GlideImageLoader {
    private GlideImageLoader() {
    }

    /** Request manager for the given context, bound to its lifecycle like {@link Glide#with(Context)}. */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
