package com.mg.translation.http.tiktok;

/**
 * Retrofit service of open.tiktokapis.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface TiktokApi {
}
