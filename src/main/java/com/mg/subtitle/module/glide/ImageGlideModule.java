package com.mg.subtitle.module.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's generated API for it is {@link GlideImageLoader} (GlideApp
 * renamed), whose requests are {@link GlideRequests} / {@link GlideRequest}.
 */
@GlideModule(glideName = "GlideImageLoader")
public final class ImageGlideModule extends AppGlideModule {

    // All libraries are registered through annotations; no AndroidManifest meta-data modules.
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
