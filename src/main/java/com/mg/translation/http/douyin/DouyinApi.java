package com.mg.translation.http.douyin;

/**
 * Retrofit service of open.douyin.com, bound in TranslationServices; no engine of the app calls it.
 */
public interface DouyinApi {
}
