/*
 * Collects the overlay (draw-over-apps) permission and, when needed, screen-capture consent, then
 * starts the capture or voice translation service and closes itself. onCreate reads the mode and
 * origin extras and calls checkPermissionsAndStart. That method shows the overlay dialog, asks for
 * screen capture (directly or after a one-time explanation dialog), or starts the service at once
 * in microphone voice mode. The two launchers feed results back into this path:
 * overlayPermissionLauncher re-enters checkPermissionsAndStart, and screenCaptureLauncher passes
 * the consent result to startCaptureService. A refusal, an unconfirmed dismissal or a failure
 * shows a toast and finishes the activity.
 */
package com.mg.translation.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.mg.base.AppHelper2;
import com.mg.base.DeviceInfo;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.service.CaptureService;
import com.mg.translation.service.MicrophoneSpeedVoiceService;
import com.mg.translation.service.SpeedVoiceService;
import com.mg.translation.utils.PermissionDialog2;
import com.mg.translation.utils.RomUtils;
import com.mg.translation.utils.PermissionScreenDialog;
import com.mg.translation.utils.ScaleConstants;
import com.mg.translation.utils.TranslatorSelector;

public class TranslationActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches for overlay results that come through the
     * request-code callback rather than overlayPermissionLauncher.
     */
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = 1000;

    private MediaProjectionManager projectionManager;

    private PermissionScreenDialog screenPermissionDialog;

    private PermissionDialog2 floatPermissionDialog;

    /**
     * Read from the launching intent in onCreate and passed unchanged to the started service as
     * PARAMETER_FROM_SERVICE_KEY.
     */
    private boolean fromService;

    /**
     * Chooses between the screen-capture path and the voice path; starts as SCALE_STATE and is
     * replaced by the PARAMETER_TYPE_STR extra in onCreate.
     */
    private int translationType = ScaleConstants.SCALE_STATE;

    /**
     * Set just before a confirmed dialog is dismissed, so the dismiss listener can tell acceptance
     * from a close or an outside touch, which count as refusal; floatPermissionConfirmed plays the
     * same role for the overlay dialog.
     */
    private boolean screenPermissionConfirmed;

    private boolean floatPermissionConfirmed;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; receives the system screen-capture consent result.
     */
    ActivityResultLauncher<Intent> screenCaptureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // On Android 14+ a media-projection foreground service cannot start without
                // FOREGROUND_SERVICE_MEDIA_PROJECTION, so that permission is checked before the
                // consent data and result code go to startCaptureService.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // 可以启动前台服务并传递 MediaProjection 给 CaptureService
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION)
                                    != PackageManager.PERMISSION_GRANTED) {
                        Logger.error("PERMISSION_DENIED");
                        Toast.makeText(this, (R.string.translation_load_permission_error_str), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    } else {
                        startCaptureService(result.getData(), result.getResultCode());
                    }
                } else {
                    Toast.makeText(this, (R.string.translation_load_permission_error_str), Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

    // 浮窗权限 Launcher
    ActivityResultLauncher<Intent> overlayPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // The settings screen gives no useful result code, so the permission
                        // itself is checked again; if it is granted, the full check runs again and
                        // now moves on to screen capture or the voice service.
                        if (!hasOverlayPermission(getApplicationContext())) {
                            Toast.makeText(
                                    this,
                                    (R.string.translation_load_float_permission_error_str),
                                    Toast.LENGTH_SHORT
                            ).show();
                            finish();
                            return;
                        }
                        checkPermissionsAndStart();
                    });


    public void requestScreenCapture() {
        try {
            // The intent from createScreenCaptureIntent opens the system consent screen; its
            // result arrives in screenCaptureLauncher, and a failure here is treated like a
            // refusal.
            projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            screenCaptureLauncher.launch(projectionManager.createScreenCaptureIntent());
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, (R.string.translation_load_permission_error_str), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * data and resultCode are the projection consent result, or null and 0 on the microphone path;
     * they travel as extras, and the activity finishes right after starting the service in either
     * branch.
     */
    public void startCaptureService(Intent data, int resultCode) {
        Intent serviceIntent;
        if (translationType == ScaleConstants.SCALE_STATE) {
            serviceIntent = new Intent(this, CaptureService.class);
        } else {
            // Voice mode picks the service by the stored source: 1 selects
            // MicrophoneSpeedVoiceService, and any other value (default 2) selects
            // SpeedVoiceService.
            int source = KeyValueStore.getInstance(getApplicationContext()).getInt("SPEED_SOURCE_VALUE", 2);
            if (source == 1) {
                serviceIntent = new Intent(this, MicrophoneSpeedVoiceService.class);
            } else {
                serviceIntent = new Intent(this, SpeedVoiceService.class);
            }
        }
        serviceIntent.putExtra("PARAMETER_MEDIAPROJECTION_CODE_STR", resultCode);
        serviceIntent.putExtra("PARAMETER_MEDIAPROJECTION_DATA_STR", data);
        serviceIntent.putExtra("PARAMETER_FROM_SERVICE_KEY", fromService);
        // From Android 8 the service is started with startForegroundService, which requires it to
        // call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
            finish();
        } else {
            startService(serviceIntent);
            finish();
        }
    }


    /**
     * Runs from onCreate and again once overlay permission is granted. In voice mode with source 1
     * the service starts with no screen capture. Otherwise capture is requested directly unless
     * VIP mode is on and the per-mode flag is unset. In that case the flag is saved and the
     * explanation dialog is shown first. Example: on the first VIP run in voice mode,
     * is_show_screen_permission_voice is false, so true is stored and the dialog is shown; the
     * next run requests capture directly.
     */
    public void checkPermissionsAndStart() {
        if (hasOverlayPermission(getApplicationContext())) {
            if (translationType == ScaleConstants.CURRENT_SCALE_MODE) {
                int source = KeyValueStore.getInstance(getApplicationContext()).getInt("SPEED_SOURCE_VALUE", 2);
                if (source == 1) {
                    startCaptureService(null, 0);
                    return;
                }
                boolean isShowScreenPermission = KeyValueStore.getInstance(getApplicationContext()).getBoolean("is_show_screen_permission_voice", false);
                boolean isVip = TranslatorSelector.isVipModeEnabled();
                if (!isVip || isShowScreenPermission) {
                    requestScreenCapture();
                    return;
                }
                // The flag is stored before the dialog appears, so the explanation is shown at
                // most once per mode even if the user closes it.
                KeyValueStore.getInstance(getApplicationContext()).putBoolean("is_show_screen_permission_voice", true);
                showScreenPermissionDialog(true);
            } else {
                boolean isShowScreenPermission = KeyValueStore.getInstance(getApplicationContext()).getBoolean("is_show_screen_permission", false);
                boolean isVip = TranslatorSelector.isVipModeEnabled();
                if (!isVip || isShowScreenPermission) {
                    requestScreenCapture();
                    return;
                }
                KeyValueStore.getInstance(getApplicationContext()).putBoolean("is_show_screen_permission", true);
                showScreenPermissionDialog(false);
            }
        } else {
            showFloatPermissionDialog();
        }
    }

    /**
     * Stops CaptureService and SpeedVoiceService whatever the current mode, then closes the
     * activity.
     */
    public void stopTranslation() {
        stopService(new Intent(this, CaptureService.class));
        stopService(new Intent(this, SpeedVoiceService.class));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same re-check as overlayPermissionLauncher: finish with an error toast if permission is
        // still missing, otherwise run the full check again.
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            if (!hasOverlayPermission(getApplicationContext())) {
                Toast.makeText(this, (R.string.translation_load_float_permission_error_str), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                checkPermissionsAndStart();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws edge to edge with dark status-bar icons and a black navigation bar with light
        // icons; on Android 11+ contrast enforcement is turned off so the bar stays black as set.
        EdgeToEdge.enable(TranslationActivity.this);
        Window window = getWindow();
        if (null != window) {
            final View decorView = window.getDecorView();
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, decorView);
            insetsController.setAppearanceLightNavigationBars(false);
            insetsController.setAppearanceLightStatusBars(true);
            window.setNavigationBarColor(Color.BLACK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setNavigationBarContrastEnforced(false);
            }
        }
        // Both extras are set by TranslationUtil; if they are missing, the launch counts as not
        // from a service and uses the SCALE_STATE mode.
        fromService = getIntent().getBooleanExtra("PARAMETER_FROM_SERVICE_KEY", false);
        translationType = getIntent().getIntExtra("PARAMETER_TYPE_STR", ScaleConstants.SCALE_STATE);
        checkPermissionsAndStart();
    }

    public boolean hasOverlayPermission(Context context) {
        // Only pre-Android-8 Huawei devices use the vendor float-window mode, where 0 means
        // allowed; every other device uses Settings.canDrawOverlays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || !RomUtils.isHuaweiDevice()) {
            return Settings.canDrawOverlays(context);
        } else {
            int value = AppHelper2.getFloatWindowMode(context);
            // 0 表示已允许
            return value == 0;
        }
    }

    /**
     * On pre-O Vivo devices the vendor request is tried first, and the settings screen opens only
     * if it returns false. If settings cannot be opened, errorTip is shown and the activity
     * finishes.
     */
    public void requestOverlayPermission(Activity activity, final int requestCode, String errorTip) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (DeviceInfo.isVivo()) {
                boolean isReturnTrue = AppHelper2.requestVivoPermission(activity, requestCode);
                if (isReturnTrue) {
                    return;
                }
            }
        }
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package: URI opens the overlay setting for this app directly; the outcome
            // returns to overlayPermissionLauncher.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            overlayPermissionLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, errorTip, Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    /**
     * Tapping open sets floatPermissionConfirmed before dismissing and then starts the settings
     * request; closing, or any dismissal without that flag, shows the error toast and finishes the
     * activity.
     */
    public void showFloatPermissionDialog() {
        floatPermissionDialog = new PermissionDialog2(this, R.style.dialogActivityStyle);
        floatPermissionDialog.show();
        floatPermissionDialog.setOnDismissListener(dialog -> {
            if (floatPermissionConfirmed) {
                return;
            }
            Toast.makeText(
                    TranslationActivity.this,
                    R.string.translation_load_float_permission_error_str,
                    Toast.LENGTH_SHORT
            ).show();
            finish();
        });
        floatPermissionDialog.setListener(new PermissionDialog2.PermissionDialogListener() {
            @Override
            public void onOpen() {
                floatPermissionConfirmed = true;
                requestOverlayPermission(TranslationActivity.this, OVERLAY_PERMISSION_REQUEST_CODE,
                        getString(R.string.float_permission_error_tips_str)
                );
                floatPermissionDialog.dismiss();
            }

            @Override
            public void close() {
                floatPermissionDialog.dismiss();
            }
        });
    }

    /**
     * isAudioCapture is passed to the dialog for the voice-mode case. Any earlier dialog is
     * dismissed before the field is replaced, and touching outside dismisses the dialog, which
     * counts as refusal.
     */
    public void showScreenPermissionDialog(boolean isAudioCapture) {
        if (null != screenPermissionDialog) {
            screenPermissionDialog.dismiss();
        }
        screenPermissionDialog = new PermissionScreenDialog(this, R.style.dialogActivityStyle, isAudioCapture);
        screenPermissionDialog.show();
        screenPermissionDialog.setCanceledOnTouchOutside(true);
        screenPermissionDialog.setOnDismissListener(dialog -> {
            if (screenPermissionConfirmed) {
                return;
            }
            Toast.makeText(
                    TranslationActivity.this,
                    R.string.translation_load_permission_error_str,
                    Toast.LENGTH_SHORT
            ).show();
            finish();
        });
        // The flag is set before dismiss so the dismiss listener returns early; only then is
        // screen capture requested.
        screenPermissionDialog.setListener(() -> {
            screenPermissionConfirmed = true;
            screenPermissionDialog.dismiss();
            requestScreenCapture();
        });
    }
}
