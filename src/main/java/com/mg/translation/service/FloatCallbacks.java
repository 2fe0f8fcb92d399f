/*
 * Routes each toolbar action from the floating settings view back into the owning
 * SpeedVoiceService. Most actions show or hide a panel through the service's package-visible
 * translateHelper, always passing the application context. The service creates that helper in
 * onCreate, before this class can be used. A new instance is created each time the service opens
 * the toolbar on a long press.
 */
package com.mg.translation.service;

import com.mg.translation.floatview.TranslationSettingView;
import com.mg.translation.utils.ScaleConstants;

class FloatCallbacks implements TranslationSettingView.TranslationSettingListener {
    final SpeedVoiceService service;

    FloatCallbacks(final SpeedVoiceService service) {
        this.service = service;
    }

    @Override
    public void onSwitchLanguage(boolean autoStart, int sourceIndex, int targetIndex) {
        service.applyFloatSettings(autoStart, sourceIndex, targetIndex);
    }

    @Override
    public void onVoiceInput() {
        service.translateHelper.showToggleView(service.getApplicationContext(),
                () -> service.translateHelper.hideToggleView(service.getApplicationContext()));
    }

    @Override
    public void onSettingsChanged() {
        // Stopping the service runs its onDestroy, which dismisses the float window and its
        // panels, so a settings change ends the whole floating session.
        service.stopSelf();
    }

    @Override
    public void onHistoryClick() {
        service.translateHelper.showSelectorView(service.getApplicationContext(), ScaleConstants.SCALE_STATE, new FloatDestroyCallback(this));
    }

    @Override
    public void onSpeedTypeClick() {
        service.translateHelper.showSideView(service.getApplicationContext(),
                () -> service.translateHelper.hideSideView(service.getApplicationContext()));
    }

    @Override
    public void onLanguageSelected(String code) {
        service.translateHelper.showActionPopupView(service.getApplicationContext(), code);
    }

    @Override
    public void onCloseClick() {
        // Hides the toolbar before showing the mask for the speed mode.
        service.translateHelper.hideToolbarView(service.getApplicationContext());
        service.translateHelper.showMaskView(service.getApplicationContext(), ScaleConstants.CURRENT_SCALE_MODE);
    }

    @Override
    public void onDestroy() {
        service.translateHelper.hideToolbarView(service.getApplicationContext());
    }
}
