/*
 * Static entry points for the translation feature. The start methods launch TranslationActivity
 * with the mode extra, and the by-service variant also marks the launch as coming from a service,
 * which the activity passes on to the service it starts. stopTranslation and isServiceRunning
 * choose their target from the same stored SPEED_SOURCE_VALUE the activity reads, which defaults
 * to 2.
 */
package com.mg.translation.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.mg.base.AppHelper2;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.translation.service.CaptureService;
import com.mg.translation.service.MicrophoneSpeedVoiceService;
import com.mg.translation.service.SpeedVoiceService;
import com.mg.translation.utils.ScaleConstants;

public class TranslationUtil {

    /**
     * Checks only the voice services: source 2 (also the default) checks SpeedVoiceService, and
     * any other value checks MicrophoneSpeedVoiceService.
     */
    public static boolean isServiceRunning(Context context) {
        int source = KeyValueStore.getInstance(context).getInt("SPEED_SOURCE_VALUE", 2);
        boolean result;
        if (source == 2) {
            result = AppHelper2.isServiceRunning(context, SpeedVoiceService.class.getName());
        } else {
            result = AppHelper2.isServiceRunning(context, MicrophoneSpeedVoiceService.class.getName());
        }
        return result;
    }

    public static void startTranslation(Context context, int scaleType) {
        final Intent translationIntent = new Intent(context, TranslationActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity; from Android
        // 15, SINGLE_TOP and CLEAR_TOP are added so an existing TranslationActivity is reused
        // instead of another being stacked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP;
            translationIntent.setFlags(flags);
        } else {
            translationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        translationIntent.putExtra("PARAMETER_TYPE_STR", scaleType);
        // Launch failures are logged and swallowed, so callers get no result either way.
        try {
            context.startActivity(translationIntent);
            Logger.error("TranslationUtil: startTranslation 启动成功");
        } catch (Exception e) {
            Logger.error("TranslationUtil: startTranslation 启动失败: " + e.getMessage());
        }
    }

    public static void startTranslationByService(Context context, int scaleType) {
        final Intent translationIntent = new Intent(context, TranslationActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP;
            translationIntent.setFlags(flags);
        } else {
            translationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        translationIntent.putExtra("PARAMETER_TYPE_STR", scaleType);
        // This extra is the only difference from startTranslation.
        translationIntent.putExtra("PARAMETER_FROM_SERVICE_KEY", true);
        try {
            context.startActivity(translationIntent);
            Logger.error("TranslationUtil: startTranslationByService 启动成功");
        } catch (Exception e) {
            Logger.error("TranslationUtil: startTranslationByService 启动失败: " + e.getMessage());
        }
    }

    /**
     * SCALE_STATE stops CaptureService; other modes stop one voice service chosen by the stored
     * source, so source 1 stops MicrophoneSpeedVoiceService and 2 stops SpeedVoiceService.
     */
    public static void stopTranslation(Context context, int scaleType) {
        Intent intent;
        if (scaleType == ScaleConstants.SCALE_STATE) {
            intent = new Intent(context, CaptureService.class);
        } else {
            int source = KeyValueStore.getInstance(context).getInt("SPEED_SOURCE_VALUE", 2);
            if (source == 2) {
                intent = new Intent(context, SpeedVoiceService.class);
                Logger.error("stopTranslation  SpeedVoiceService");
            } else {
                intent = new Intent(context, MicrophoneSpeedVoiceService.class);
                Logger.error("stopTranslation  MicrophoneSpeedVoiceService");
            }
        }
        context.stopService(intent);
    }
}
