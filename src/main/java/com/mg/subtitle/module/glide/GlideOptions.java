package com.mg.subtitle.module.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's generated options type for {@link ImageGlideModule}. {@link GlideRequests} stores every
 * default request option as one of these.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }
}
