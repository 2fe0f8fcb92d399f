/*
 * Handles the buttons of the error panel that SpeedVoiceService.showErrorTip opens, with a fresh
 * instance for each panel. Every handler except onOptionSelect first hides that progress view. It
 * then opens another floating panel, launches an activity, stops the service or restarts capture.
 * Language codes are read from KeyValueStore at click time, so panels get whatever was last saved,
 * not the values in use when the error occurred.
 */
package com.mg.translation.service;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.mg.base.AnalyticsReporter;
import com.mg.base.BaseApplication;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.translation.floatview.SpeedFloatWindow;
import com.mg.translation.floatview.TranslationDialog;
import com.mg.translation.utils.AppActivityRouter;

class FloatErrorCallbacks implements TranslationDialog.TranslationDialogListener {
    final SpeedVoiceService service;

    FloatErrorCallbacks(final SpeedVoiceService service) {
        this.service = service;
    }

    @Override
    public void onTimeSet() {
        service.translateHelper.hideProgressView(service.getApplicationContext());
        service.translateHelper.hideToolbarView(service.getApplicationContext());
        try {
               // Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK. From
               // Android 15 on, SINGLE_TOP and CLEAR_TOP are added as well, so an existing
               // instance is reused and the activities above it are cleared.
               Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                service.startActivity(intent);
                Logger.error("SpeedVoiceService: toSettingTime 启动成功");
            } catch (Exception e) {
                Logger.error("Failed to start vip activity: " + e.getMessage());
            }
    }

    @Override
    public void onDownloadAgain() {
        service.translateHelper.hideProgressView(service.getApplicationContext());
        // Uses the speed-mode source key; if nothing is saved, null is passed on to the picker.
        String sourcelanuage = KeyValueStore.getInstance(service.getApplicationContext()).getString("speed_source_country_language", null);
        service.showLanguagePicker(sourcelanuage);
    }

    @Override
    public void onOpenDownload() {
        service.translateHelper.hideProgressView(service.getApplicationContext());
        BaseApplication.getInstance().getAppComponent().openDownloadPage(service.getApplicationContext());

    }

    @Override
    public void onDownload() {
        service.translateHelper.hideProgressView(service.getApplicationContext());
        // Unlike onDownloadAgain, these keys hold the general source and target pair, not the
        // speed-mode pair.
        String sourcelanuage = KeyValueStore.getInstance(service.getApplicationContext()).getString("source_country_language", null);
        String tagetlanuage = KeyValueStore.getInstance(service.getApplicationContext()).getString("translate_country_language", null);
        service.showPhraseDialog(sourcelanuage, tagetlanuage);
    }

    @Override
    public void onBuyVip() {
        service.translateHelper.hideProgressView(service.getApplicationContext());
        service.translateHelper.showSideView(service.getApplicationContext(),
                () -> service.translateHelper.hideSideView(service.getApplicationContext()));
    }

    @Override
    public void onNoTimeChange() {
        service.translateHelper.hideProgressView(service.getApplicationContext());
        // Stopping the service runs onDestroy, which calls release and so records the usage of any
        // running session.
        service.stopSelf();
    }

    @Override
    public void onWatchVideo() {
        service.translateHelper.hideProgressView(service.getApplicationContext());
        service.translateHelper.hideToolbarView(service.getApplicationContext());
        try {
            // The activity name comes from AppActivityRouter. setPackage limits the implicit
            // intent to this app, so only one of its own activities can match.
            Intent intent = new Intent(AppActivityRouter.getBuyActivityName(service.getApplicationContext()));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        intent.setPackage(service.getPackageName());
            service.startActivity(intent);
            Logger.error("SpeedVoiceService: toAdActivity 启动成功");
        } catch (Exception e) {
            Logger.error("Failed to start ad activity: " + e.getMessage());
        }
    }

    @Override
    public void onOptionSelect() {
    }

    @Override
    public void onSubscribe() {
        service.translateHelper.hideProgressView(service.getApplicationContext());
            service.translateHelper.hideToolbarView(service.getApplicationContext());
            try {
            Intent intent = new Intent(AppActivityRouter.getBuyActivityName(service.getApplicationContext()));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
                intent.putExtra("fromService", true);
                // type is 1 when isVipUser holds (speed control flag 1 or 7) and 2 otherwise.
                intent.putExtra("type", service.isVipUser() ? 1 : 2);
                 intent.setPackage(service.getPackageName());
            service.startActivity(intent);
            Logger.error("SpeedVoiceService: toVipActivity 启动成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        service.translateHelper.hideProgressView(service.getApplicationContext());
    }

    @Override
    public void retry() {
        service.translateHelper.hideProgressView(service.getApplicationContext());
        AnalyticsReporter.reportVersionEvent(service.getApplicationContext(), "translate_error_float");
        // The button is put back into TRANSLATE before capture restarts, because onContent and
        // onTimerTick release the session whenever the state is anything else.
        if(service.floatWindow != null){
            service.floatWindow.setState(SpeedFloatWindow.FloatState.TRANSLATE);
        }
        // SPEED_SOURCE_VALUE defaults to 2. Only that value makes startCapture build a
        // MediaProjection; any other value starts recognition without fetching a new one.
        int source = KeyValueStore.getInstance(service.getApplicationContext()).getInt("SPEED_SOURCE_VALUE", 2);
        boolean hasau = (source == 2);
        // Calling startCapture directly skips the interval and quota checks in
        // startTranslateIfAllowed. Quota is next checked when onContent delivers a result or a
        // timer tick bills usage.
        service.startCapture(hasau);
    }
}
