/*
 * Closes the selector panel when that panel reports its own destruction, reaching the service's
 * FloatWindowManager through the FloatCallbacks instance that opened it.
 */
package com.mg.translation.service;

import com.mg.translation.floatview.SpeedSettingView2;

class FloatDestroyCallback implements SpeedSettingView2.DestroyListener {
    final FloatCallbacks callbacks;

    FloatDestroyCallback(final FloatCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onDestroy() {
        callbacks.service.translateHelper.hideSelectorView(callbacks.service.getApplicationContext());
    }
}
