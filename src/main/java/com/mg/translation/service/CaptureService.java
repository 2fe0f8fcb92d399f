/*
 * Runs as a foreground media-projection service that keeps a draggable float button on screen,
 * captures a user-picked screen region, reads its text with OCR, translates it, shows the result
 * in an overlay and can speak it aloud. A tap on the button leads to restartCapture, where the
 * user picks a region. startCapture then feeds frames from CaptureManager into startOcr. OCR text
 * is merged on a background HandlerThread and handed back to the main thread, passing through
 * translateOcrResults and translateWithLanguages to reach onTranslationResult. The screenBitmap
 * field acts as a one-frame gate that releaseScreenBitmap reopens, and the float window's DEFAULT,
 * SELECT or TRANSLATE state is checked at several hops so late results are dropped. A
 * once-a-minute main-thread message meters usage time for non-VIP users, and stopTranslation
 * records whatever is left.
 */
package com.mg.translation.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ServiceCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AnalyticsReporter;
import com.mg.base.AppHelper2;
import com.mg.base.BaseApplication;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.NetworkStateChecker;
import com.mg.base.ScreenUtils;
import com.mg.base.data.TranslateRepository;
import com.mg.base.vo.CaptureVO;
import com.mg.base.vo.TranslateResultVO;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.capture.CaptureManager;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.floatview.AsscessibilityFloatWindow;
import com.mg.translation.floatview.DownloadView;
import com.mg.translation.floatview.FloatWindowManager;
import com.mg.translation.floatview.LanguageSelectPopup;
import com.mg.translation.floatview.SelectLocationView;
import com.mg.translation.floatview.TranslationDialog;
import com.mg.translation.floatview.TranslationSettingView;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.main.TranslationUtil;
import com.mg.translation.ocr.vo.OcrResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.translate.vo.ListTranslateVO;
import com.mg.translation.utils.AppActivityRouter;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ForegroundNotificationHelper;
import com.mg.translation.utils.ScaleConstants;
import com.mg.translation.utils.SecurityChecker;
import com.mg.translation.utils.SpeechPlayer;
import com.mg.translation.utils.TranslatorSelector;

import language.LanguageRepository;
import ocr.OcrCallback;
import translator.TranslateCallback;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CaptureService extends Service {
    /**
     * Reason codes handed to onFocusOccupied. Only REASON_ERROR and REASON_INTERRUPTED show the
     * projection-failure dialog; REASON_NORMAL, used when a capture fails, stops without one.
     */
    public static int REASON_NORMAL = 1;
    public static int REASON_ERROR = 2;
    public static int REASON_INTERRUPTED = 3;
    /**
     * Message code for the usage check. checkUsageTime re-sends it with a 60 000 ms delay each
     * time it runs, so a single pending copy drives a once-a-minute loop until something removes
     * it.
     */
    private static final int MSG_CHECK_TIMER = 1000;

    /**
     * Main-looper handler shared by the usage timer, results posted back from the background
     * thread, the empty-result close runnable and the delayed capture start. onDestroy clears
     * every message and callback on it.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_CHECK_TIMER) {
                checkUsageTime();
            }
        }
    };
    /**
     * The float button. Its state (DEFAULT, SELECT or TRANSLATE) records where the capture flow
     * is, and many callbacks read it to decide whether a late result still applies.
     */
    AsscessibilityFloatWindow floatWindow;
    /**
     * Owns every overlay view. onDestroy sets it to null, which is why callers go through
     * hasWindowManager before touching it.
     */
    FloatWindowManager floatWindowManager;

    /**
     * Punctuation-stripped OCR text of the last frame sent on for translation, used to skip frames
     * whose text has not changed. It is reset to null when OCR finds nothing, and again in
     * startCapture and in stopTranslation.
     */
    private String lastOcrText;
    /**
     * Frame currently in the OCR and translation chain. Non-null means busy: onCaptured drops new
     * frames until it is cleared, and the translate callbacks drop their result when it has become
     * null in the meantime.
     */
    private Bitmap screenBitmap;

    /**
     * Media projection grant taken from the start intent. restartCapture and startCapture treat a
     * code of 0 or null data as no grant and go back through TranslationUtil instead. On API 34
     * and above the data is cleared once projection stops, so a fresh grant has to be requested.
     */
    private Intent projectionData;
    private int projectionCode;
    private boolean fromService;
    /**
     * Classification id attached to saved results. classIdObserver updates it from the LiveData
     * that addClassify returns, and it stays 0 until that LiveData emits.
     */
    private long classId;
    private LiveData<Long> classIdData;
    /**
     * Kept in a field so the same instance can be removed before re-observing and again in
     * onDestroy; observeForever has no lifecycle owner to remove it.
     */
    private final Observer<Long> classIdObserver = resultVO -> classId = resultVO;

    /**
     * 申请语音合成对象
     */
    private TextToSpeech textToSpeech;

    /**
     * Single background thread used to merge OCR text, created in onCreate and quit in onDestroy.
     * Work posted to it returns its results through mainHandler, so fields and views are touched
     * on the main thread.
     */
    private android.os.Handler backgroundHandler;
    private android.os.HandlerThread backgroundThread;
    /**
     * Created lazily in onStartCommand to build the foreground notification and its channel.
     */
    ForegroundNotificationHelper notificationHelper;
    /**
     * 网络连接检查对象
     */
    private NetworkStateChecker networkStateChecker;
    /**
     * Turns true on the first onInit callback, whether the engine started or failed, and is never
     * reset in this class. Until then, auto-speak goes to initTextToSpeech instead of speak.
     */
    private boolean ttsReady;
    /**
     * Latest text waiting for the engine to finish starting. Each call to initTextToSpeech
     * overwrites it, and onInit speaks what is left.
     */
    private String pendingSpeech;
    /**
     * Held so onDestroy can unregister floatSettingsReceiver from the same manager it was
     * registered with.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Created lazily in startCapture from the projection grant. It is set back to null whenever
     * its virtual display is stopped, so the next startCapture builds a new one.
     */
    private CaptureManager captureManager;

    /**
     * 连接失败
     */
    public Observer<String> connectFailedObserver = new Observer<String>() {
        @Override
        public void onChanged(String aBoolean) {

            // A connection failure only interrupts active translation; in any other state the
            // event is ignored. stopTranslation runs before the dialog, and showErrorDialog then
            // resets the button state and calls it again.
            if (floatWindow!=null){
                if (floatWindow.getState() == AsscessibilityFloatWindow.FloatState.TRANSLATE) {
                    stopTranslation();
                    showErrorDialog(getString(R.string.leancode_connect_failed_tips), 0);
                }
            }


        }
    };
    /**
     * mCaptureController失去焦点了，比如打电话了
     */
    public Observer<Integer> focusObserver = this::onFocusOccupied;
    /**
     * 是否为讯飞语音引擎
     */
    private boolean iflytekEngine;
    /**
     * Start of the usage span not yet recorded, in epoch ms; 0 means no session is running.
     * checkUsageTime moves it forward each time it records a minute, and stopTranslation records
     * the remainder and puts it back to 0.
     */
    private long sessionStartTime = 0; // 用于跟踪会话开始时间
    /**
     * 最后一次翻译的时间
     */
    public long mLastTranslateTime = 0;
    /**
     * 结果为空的超时时间
     */
    public int mTranslateResultEmptyTimeOut = 3000;

    /**
     * 结果为空时的  关闭窗口
     */
    private final Runnable closeResultRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.error("       结果空的  mCloseTranslateResultViewRunnable");
            // Posted by onTranslationResult when an empty result arrives inside the timeout. Any
            // non-empty result, and any new OCR text, removes it first, so the last shown result
            // closes only while empty results keep arriving.
            if (hasWindowManager()){
                floatWindowManager.hideCropResultView(getApplicationContext());
            }

        }
    };




    /**
     * 设置改变
     */
    public BroadcastReceiver floatSettingsReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each known action reapplies one stored setting and returns early. Any other
            // registered action falls through all the branches with no effect.
            if ("ACTION_FLOAT_ALPHA".equals(intent.getAction())) {
                if (floatWindow != null) {
                    int alpha = AppHelper2.getFloatAlpha(getApplicationContext());
                    // The stored alpha is inverted onto 0..1: a setting of 3 gives (10 - 3) / 10 =
                    // 0.7 opacity, so a higher setting makes the button more transparent.
                    // createFloatWindow uses the same formula.
                    floatWindow.setWindowAlpha((10 - alpha) / 10.0f);
                }
                return;
            }
            if ("ACTION_FLOAT_SIZE".equals(intent.getAction())) {
                if (floatWindow != null) {
                    int size = AppHelper2.getFloatSize(getApplicationContext());
                    // The size setting is applied in tenths, so a stored 12 scales the button to
                    // 1.2.
                    floatWindow.setScale(size / 10.0f);
                }
                return;
            }
            if ("ACTION_FLOAT_AUTO_ALIGN".equals(intent.getAction())) {
                if (floatWindow != null) {
                    // Reapplies the setting read by AppHelper2.isFloatTiebian, the same one that
                    // createFloatWindow passes to setHasPermission.
                    floatWindow.refreshPermission();
                }
                return;
            }
            if ("ACTION_FLOAT_AUTO_HIDDE".equals(intent.getAction())) {
                Logger.error("===============隐藏");
                if (floatWindow != null) {
                    floatWindow.refreshAutoHide();
                }
                return;
            }
            if ("SPEECH_SWITCH_VALUE_CHANGE".equals(intent.getAction())) {
                // Speech is only stopped when auto-speak has just been turned off; turning it on
                // waits for the next result and speaks nothing here.
                boolean aBoolean = KeyValueStore.getInstance(getApplicationContext()).getBoolean("SPEED_AUTO_SPEED_KEY", false);
                if (!aBoolean) {
                    if (textToSpeech!=null) {
                        textToSpeech.stop();
                        Logger.error("=====关闭播放");

                    }
                    // Both the system engine and SpeechPlayer are stopped, because speak can route
                    // text to either one.
                    SpeechPlayer.getInstance(getApplicationContext()).stop();

                }
            }
        }
    };


    /**
     * 清理Bitmap缓存以释放内存
     */
    private void clearBitmapCache() {
        // The frame may still be read by OCR or translation, so it is only let go, not recycled;
        // this also marks the pipeline ready for the next frame. System.gc is only a hint to the
        // runtime.
        if (screenBitmap != null && !screenBitmap.isRecycled()) {
            screenBitmap = null;
            Logger.debug("Bitmap cache cleared due to memory pressure");
        }
        System.gc();
    }

    /**
     * Show OCR error based on error type
     */
    private void showOcrError(int errorType, String errorMsg) {
        // Every OCR failure stops translation first. Type 69004 shows the stock result-error text
        // with dialog type 0, and -301 uses dialog type 11; both return.
        stopTranslation();
        if (errorType == 69004) {
            showErrorDialog(getString(R.string.translation_result_error), 0);
            return;
        }
        if (errorType == 58001) {
            errorMsg = getString(R.string.language_setting_error);
        }

        // For -301 an empty message falls back to a stock string. Type 58001 only swaps the
        // message for the language-setting text above and then reaches the generic dialog.
        if (errorType == -301) {
            if (TextUtils.isEmpty(errorMsg)) {
                showErrorDialog(getString(R.string.translate_vip_tips_support_str), 11);
            } else {
                showErrorDialog(errorMsg, 11);
            }
            return;
        }
        // Generic case: the stock text, a colon, the message, a tab and the numeric type. For
        // example, type 500 with message "timeout" becomes "<error text>:timeout\t500" with dialog
        // type 0.
        showErrorDialog(getString(R.string.translation_result_error) + ":" + errorMsg + "\t" + errorType, 0);
    }

    /**
     * Receives OCR output from the OCR callback. is_scale is passed on as the needsTranslation
     * flag; resultStr and is_end_word are not read here.
     */
    private void onOcrResult(List<OcrResultVO> ocrResultList, String resultStr, Bitmap sourceBitmap, boolean is_scale, int x, int y, boolean is_end_word) {
        // Empty output clears lastOcrText, so the next frame with text is never skipped as a
        // duplicate. It then goes down the empty-result path of onTranslationResult, which hides
        // the view or arms the close timer and reopens the frame gate.
        if (ocrResultList == null || ocrResultList.isEmpty()) {
            lastOcrText = null; // Reset cache when OCR results are empty
            Logger.error("OCR results are empty, skipping translation");
            // Show empty result view for proper lifecycle management
            onTranslationResult(null, null, null, null);
            return; // No text recognized from image
        }
        // Move OCR processing to background thread
        if (backgroundHandler != null) {
            // Merging and stripping the text run off the main thread; processOcrResults posts its
            // outcome back through mainHandler.
            backgroundHandler.post(() -> {
                processOcrResults(ocrResultList, sourceBitmap, is_scale, x, y);
            });
        } else {
            // Fallback to main thread if background handler not available
            processOcrResults(ocrResultList, sourceBitmap, is_scale, x, y);
        }
    }

    /**
     * Runs on the main thread after processOcrResults. After the duplicate check it either sends
     * the OCR blocks to a translator or, when needsTranslation is false, uses the destination text
     * the OCR step already filled in.
     */
    private void translateOcrResults(String ocrText, List<OcrResultVO> ocrResultList, Bitmap sourceBitmap, boolean needsTranslation, int x, int y) {
        // Skip if the same OCR text has already been translated
        if (lastOcrText != null && lastOcrText.equals(ocrText)) {
            // Same text as last time. If a result has already been shown (mLastTranslateTime set),
            // the frame is dropped and the gate reopened. If none has been shown yet, for example
            // because the first result came back empty, the same text is translated again.
            if (mLastTranslateTime > 0) {
                releaseScreenBitmap();
                return;
            } else {
                Logger.error("First translation with same OCR result, continue processing");
            }

        }
        // The text is stored before translating so the next frame compares against it. The pending
        // empty-result close is cancelled because fresh content is on its way.
        lastOcrText = ocrText;
        //开始翻译了 ，就取消关闭翻译结果的线程
        mainHandler.removeCallbacks(closeResultRunnable);

        if (needsTranslation) {
            Logger.error("OCR result requires translation, proceeding with translation");
            // Get language preferences
            String sourceId = KeyValueStore.getInstance(getApplicationContext()).getString("source_country_language", null);
            String targetId = KeyValueStore.getInstance(getApplicationContext()).getString("translate_country_language", null);
            // Proceed with translation
            translateWithLanguages(sourceBitmap, sourceId, targetId, ocrResultList, x, y);
        } else {
            // Move OCR processing to background thread
            if (backgroundHandler != null) {
                // This path joins each entity's source and destination text line by line, skipping
                // null entities, then trims both. Two entries a/A and b/B give source "a\nb" and
                // destination "A\nB".
                backgroundHandler.post(() -> {
                    try {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }

                        // Use StringBuilder for better performance with large OCR results
                        StringBuilder destStrBuilder = new StringBuilder();
                        StringBuilder sourceStrBuilder = new StringBuilder();

                        for (OcrResultVO entity : ocrResultList) {
                            if (entity != null) { // Add null safety
                                destStrBuilder.append(entity.getDestStr()).append("\n");
                                sourceStrBuilder.append(entity.getSourceStr()).append("\n");
                            }
                        }

                        // Trimming removes only the trailing newline and outer spaces; empty lines
                        // between entries stay.
                        String sourceStr = sourceStrBuilder.toString().trim();
                        String destStr = destStrBuilder.toString().trim();
                        // Get language preferences
                        String sourceId = KeyValueStore.getInstance(getApplicationContext()).getString("source_country_language", null);
                        String targetId = KeyValueStore.getInstance(getApplicationContext()).getString("translate_country_language", null);

                        // Posting back re-checks the TRANSLATE state, so a result that finishes
                        // after the user stopped is dropped instead of reopening the result view.
                        mainHandler.post(() -> {
                            if (floatWindow != null && floatWindow.getState() == AsscessibilityFloatWindow.FloatState.TRANSLATE) {
                                onTranslationResult(sourceStr, destStr, sourceId, targetId);
                            } else {
                                Logger.error("Translation stopped during background processing, discarding translation result");
                            }
                        });


                    } catch (Exception e) {
                        Logger.error("Error processing result strings: " + e.getMessage());
                    }
                });
            } else {
                // Fallback to main thread if background handler not available
                StringBuilder destStrBuilder = new StringBuilder();
                // Main-thread fallback that builds the same joined strings when no background
                // handler exists, for example after onDestroy.
                StringBuilder sourceStrBuilder = new StringBuilder();
                for (OcrResultVO entity : ocrResultList) {
                    destStrBuilder.append(entity.getDestStr()).append("\n");
                    sourceStrBuilder.append(entity.getSourceStr()).append("\n");
                }
                String sourceId = KeyValueStore.getInstance(getApplicationContext()).getString("source_country_language", null);
                String targetId = KeyValueStore.getInstance(getApplicationContext()).getString("translate_country_language", null);
                onTranslationResult(sourceStrBuilder.toString().trim(), destStrBuilder.toString().trim(), sourceId, targetId);
            }
        }
    }


    /**
     * Check if FloatWindowManager is valid
     */
    final boolean hasWindowManager() {
        // Returns false and logs once floatWindowManager is gone, so callbacks that fire after
        // onDestroy do not touch released views.
        if (floatWindowManager == null) {
            Logger.error("FloatWindowManager is null, service may be destroyed");
            return false;
        }
        return true;
    }

    /**
     * Process OCR results in background thread
     */
    private void processOcrResults(List<OcrResultVO> ocrResultList, Bitmap sourceBitmap, boolean needsTranslation, int x, int y) {
        // Runs on the background thread when there is one. Only the source text is merged here,
        // and the result serves as the duplicate key for translateOcrResults, not as translator
        // input.
        try {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // Use StringBuilder for better performance with large OCR results
            StringBuilder ocrMerge = new StringBuilder();
            for (OcrResultVO entity : ocrResultList) {
                if (entity != null) { // Add null safety
                    ocrMerge.append(entity.getSourceStr()).append("\n");

                }
            }
            // The joined text goes through AppActivityRouter.stripPunctuation and is trimmed
            // before it becomes the duplicate key.
            String text = AppActivityRouter.stripPunctuation(ocrMerge.toString()).trim();
            if (mainHandler != null) {
                mainHandler.post(() -> {
                    if (floatWindow != null && floatWindow.getState() == AsscessibilityFloatWindow.FloatState.TRANSLATE) {
                        translateOcrResults(text, ocrResultList, sourceBitmap, needsTranslation, x, y);
                    } else {
                        Logger.error("Translation stopped during background processing, discarding OCR result");
                    }
                });
            }
        } catch (Exception e) {
            Logger.error("Error processing OCR results: " + e.getMessage());
        }
    }



    /**
     * Final step on the main thread for every path. It handles empty-result timing, saving,
     * showing the overlay and auto-speak. Each return path either releases the frame or leaves its
     * release to the result view's close callback, so the gate always reopens.
     */
    private void onTranslationResult(String sourceStr, String destStr, String sourceId, String targetId) {
        try {
            // Masking runs first, so the emptiness test below and the saved and spoken text all
            // see the masked string; the source text is saved unmasked.
            destStr = AppActivityRouter.maskCensoredWords(destStr);
            //窗口不是翻译状态  就直接隐藏窗口
            if (floatWindow != null && floatWindow.getState() != AsscessibilityFloatWindow.FloatState.TRANSLATE) {
                if (hasWindowManager()){
                    floatWindowManager.hideCropResultView(getApplicationContext());
                }
                // A result that arrives after the window has left TRANSLATE stops translation
                // again, which also records session time and resets the duplicate state.
                stopTranslation();
                releaseScreenBitmap();
                return;
            }
            if (TextUtils.isEmpty(destStr)) {
                // Empty results: the first one of a session (no success yet) closes the view at
                // once, and later ones close it once 3000 ms have passed since the last success.
                // Example: a success at t=10 000 and an empty result at t=11 200 give timeDiff
                // 1200, so the close is scheduled 1800 ms later unless a non-empty result cancels
                // it.
                long timeDiff = System.currentTimeMillis() - mLastTranslateTime;

                // First result is empty, remove window immediately
                if (mLastTranslateTime == 0) {
                    Logger.error("First translation result is empty, removing window");
                    if (hasWindowManager()){
                        floatWindowManager.hideCropResultView(getApplicationContext());
                    }
                    releaseScreenBitmap();
                    return;
                }


                if (timeDiff >= mTranslateResultEmptyTimeOut) {
                    Logger.error("Translation result empty for too long: " + timeDiff + "ms, removing window");
                    if (hasWindowManager()){
                        floatWindowManager.hideCropResultView(getApplicationContext());
                    }
                    releaseScreenBitmap();
                    return;
                }

                // Subsequent results, continue waiting for next translation result (within timeout)
                releaseScreenBitmap();
                Logger.error("Translation result empty, waiting for next result: " + (mTranslateResultEmptyTimeOut - timeDiff) + "ms");
                // The delay is what is left of the timeout, so however many empty frames come in
                // between, the close lands 3000 ms after the last success.
                mainHandler.postDelayed(closeResultRunnable, mTranslateResultEmptyTimeOut - timeDiff);
                return;
            }


            // Cancel any pending empty result close operation
            mainHandler.removeCallbacks(closeResultRunnable);

            // Update timestamp for successful translation
            mLastTranslateTime = System.currentTimeMillis();

            // mLastTranslateTime was set just above, so from now on empty results take the timeout
            // path and repeated OCR text is skipped.
            final String finalDestStr = destStr;
            // Saving does not depend on whether the overlay can be shown.
            saveTranslateResult(sourceStr, finalDestStr, sourceId, targetId);
            if (hasWindowManager()){
                // The frame stays held while the result is on screen, and the gate reopens only
                // when the result view reports that it closed. Until then onCaptured recycles
                // every new frame.
                floatWindowManager.showCropResultView(getApplicationContext(), finalDestStr, () -> {
                    // When window closes, mark as ready for next image
                    releaseScreenBitmap();
                });
            }else{
                releaseScreenBitmap();
            }



            // Queue TTS on main thread
            if (KeyValueStore.getInstance(getApplicationContext()).getBoolean("SPEED_AUTO_SPEED_KEY", false)) {
                // Until the first init completes, each auto-speak leaves its text for the engine
                // being created, which speaks the latest one.
                if (ttsReady) {
                    speak(finalDestStr);

                } else {
                    initTextToSpeech(finalDestStr);
                }
            }

        } catch (Exception e) {
            // Any failure still releases the frame so capture is not left stuck with the gate
            // closed.
            Logger.error("translateSuccessful error: " + e.getMessage());
            e.printStackTrace();
            try {
                releaseScreenBitmap();
            } catch (Exception cleanupException) {
                Logger.error("Error in translateEnd cleanup: " + cleanupException.getMessage());
            }
        }
    }


    public void showExpireTips() {
        // Dialog type 7, with one of two texts chosen by a flag on the app component.
        String tips = getString(R.string.translation_vip_expire_tips);

        if (BaseApplication.getInstance().getAppComponent().isNewExpireTipsEnabled()) {
            tips = getString(R.string.translation_new_expire_tips);
        }
        showErrorDialog(tips, 7);
    }

    public void checkUsageTime() {
        // VIP用户不需要检查使用时间
        if (TranslatorSelector.isVipFlag(getApplicationContext())) {
            // VIP users keep the one-minute loop running without metering. The pending message is
            // removed before re-sending so at most one check stays queued.
            mainHandler.removeMessages(MSG_CHECK_TIMER);
            mainHandler.sendEmptyMessageDelayed(MSG_CHECK_TIMER, 1000 * 60);
            // With VIP mode off, a zero-second record is still made each minute for VIP users.
            if (!TranslatorSelector.isVipModeEnabled()) {
                BaseApplication.getInstance().getAppComponent().recordUsageTime(getApplicationContext(), true, 0);
            }
            return;
        }

        // If the button has left TRANSLATE, the loop ends here without re-arming, and
        // stopTranslation records the remaining time.
        if (floatWindow != null && floatWindow.getState() != AsscessibilityFloatWindow.FloatState.TRANSLATE) {
            stopTranslation();
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Records only once more than a minute has passed, and the comparison is strict. If a tick
        // lands exactly at 60 000 ms nothing is recorded; the next tick at 120 000 records 120
        // seconds and moves the start to 120 000.
        long elapsedTime = currentTime - sessionStartTime;

        // 每分钟记录一次使用时间到数据库
        if (elapsedTime > 60 * 1000) {
            // 转换为秒并记录使用时间
            long elapsedSeconds = elapsedTime / 1000;
            sessionStartTime = currentTime; // 重置计时器
            BaseApplication.getInstance().getAppComponent().recordUsageTime(getApplicationContext(), true, elapsedSeconds);
            // Quota is checked after recording so the time just used counts. When none remains,
            // the expiry dialog is shown and translation stops without re-arming the timer.
            if (!hasRemainingQuota()) {
                showExpireTips();
                stopTranslation();
                return;
            }

        }
        mainHandler.removeMessages(MSG_CHECK_TIMER);
        mainHandler.sendEmptyMessageDelayed(MSG_CHECK_TIMER, 1000 * 60);
    }

    /**
     * 申请语音合成对象
     */
    public void initTextToSpeech(String destStr) {
        // The text is stored before the null check, so calls made while the engine is still
        // starting replace the pending text and only the latest one is spoken.
        pendingSpeech = destStr;
        if (textToSpeech != null) {
            return;
        }
        // 初始化语音合成
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // 避免重复初始化
                ttsReady = true;

                if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                    String engine = textToSpeech.getDefaultEngine();
                    // A particular default engine package sets the engine flag, and speak then
                    // sends text in languages other than the two Chinese keys to SpeechPlayer.
                    if ("com.iflytek.speechsuite".equals(engine)) {
                        iflytekEngine = true;
                    }
                    speak(pendingSpeech);
                } else {
                    Logger.error("===========初始化失败:" + status);
                    // On failure the engine is shut down and dropped. ttsReady is already true, so
                    // later auto-speak goes straight to speak, which finds no engine and uses
                    // SpeechPlayer.
                    if (textToSpeech != null) {
                        textToSpeech.shutdown();
                    }
                    textToSpeech = null;
                }
            }
        });
    }


    /**
     * Same handling as showOcrError for translator failures, with one extra case: 7000 shows
     * dialog type 2 with its own string resource.
     */
    public void handleTranslateError(int error_code, String error) {
        Logger.error("dealTranslateError:" + error_code + "\t" + error);
        stopTranslation();
        if (error_code == 69004) {
            showErrorDialog(getString(R.string.translation_result_error), 0);
            return;

        }
        if (error_code == -301) {
            if (TextUtils.isEmpty(error)) {
                showErrorDialog(getString(R.string.translate_vip_tips_support_str), 11);
            } else {
                showErrorDialog(error, 11);
            }
            return;

        }
        // 58001 below only replaces the message and still reaches the generic dialog, which
        // appends the message and code after a tab.
        if (error_code == 7000) {
            showErrorDialog(getString(R.string.google_offline_language_model_no_exists_str), 2);
            return;
        }

        if (error_code == 58001) {
            error = getString(R.string.language_setting_error);
        }
        showErrorDialog(getString(R.string.translation_result_error) + ":" + error + "\t" + error_code, 0);
    }

    public void showResultDialog(String sourceId, String targetId) {
        // Opens the input tip view for the given language pair. A returned result replaces that
        // view with the copy-and-collect action popup.
        if (!hasWindowManager()){
            return;
        }
        floatWindowManager.showInputTipView(getApplicationContext(), sourceId, targetId, new DownloadView.DownloadListener() {
            @Override
            public void onResult(String result) {
                if (hasWindowManager()){
                    floatWindowManager.hideInputTipView(getApplicationContext());
                    // 显示操作弹窗（复制和收录）
                    floatWindowManager.showActionPopupView(getApplicationContext(), result);
                }

            }

            @Override
            public void onDestroy() {
                if (hasWindowManager()) {

                    floatWindowManager.hideInputTipView(getApplicationContext());
                }
            }
        });
    }

    /**
     * 资源释放
     */
    public void releaseResources() {
        // Hides every overlay the service may have shown, then the float button. It does not stop
        // capture or speech; onDestroy does that separately.
        if (floatWindowManager != null) {
            floatWindowManager.hideToolbarView(getApplicationContext());
            floatWindowManager.hideCloseButton(getApplicationContext());
            floatWindowManager.hideBubbleView(getApplicationContext());
            floatWindowManager.removeSpeedResultView(getApplicationContext());
            floatWindowManager.hideCropResultView(getApplicationContext());
        }
        if (floatWindow != null) {
            floatWindow.hide();
        }
    }

    /**
     * VIP users always pass. Everyone else passes only when VIP mode is enabled and the app
     * component reports remaining time above 0, so with the mode disabled a non-VIP user has no
     * quota.
     */
    public boolean hasRemainingQuota() {
        // VIP用户无限制
        if (TranslatorSelector.isVipFlag(getApplicationContext())) {
            return true;
        }
        // 检查APP定价模式下的剩余使用时间
        return TranslatorSelector.isVipModeEnabled()
                && BaseApplication.getInstance().getAppComponent().getRemainingUsageTime(getApplicationContext(), true) > 0;
    }

    /**
     * 截屏连接被占用或中断时，停止翻译并释放截屏资源
     */
    public void onFocusOccupied(int reason) {
        // The usage timer is cancelled first because stopTranslation below runs only while the
        // button is in TRANSLATE.
        mainHandler.removeMessages(MSG_CHECK_TIMER);
        Logger.error("焦点被占用了  需要重新获取  22222:" + reason);
        // On API 34 and above the stored grant is discarded, so the next restartCapture asks for a
        // new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            projectionData = null;
        }
        if (floatWindow != null) {
            if (floatWindow.getState() == AsscessibilityFloatWindow.FloatState.TRANSLATE) {
                stopTranslation();
                if (reason == REASON_ERROR || reason == REASON_INTERRUPTED) {
                    //如果是系统调用的停止方法
                    showErrorDialog(getString(R.string.mediaProjection_connect_failed_tips), 23);
                }

            }
        }
        // The virtual display is stopped and the manager dropped, so the next startCapture builds
        // one from whatever grant is then stored.
        if (captureManager != null) {
            Logger.error("mCaptureManager.stopVirtual()");
            captureManager.stopVirtual();
            captureManager = null;
        }
        releaseScreenBitmap();

    }


    /**
     * Reads the language pair on every frame, so a change in settings applies to the next frame;
     * the offsets passed to OCR are 0, 0.
     */
    public void startOcr(Bitmap srBmp) {
        // Get source country ID and target country ID from KeyValueStore
        String sourceId = KeyValueStore.getInstance(getApplicationContext()).getString("source_country_language", null);
        String targetId = KeyValueStore.getInstance(getApplicationContext()).getString("translate_country_language", null);
        // Success and failure both come back into this class; onStatus is ignored.
        TranslationManager.getInstance(getApplicationContext()).recognizeText(srBmp, sourceId, targetId, 0, 0, new OcrCallback() {
            @Override
            public void onStatus(int action, String text) {

            }

            @Override
            public void onResult(List<OcrResultVO> ocrResultList, String resultStr, Bitmap sourceBitmap, boolean is_scale, int x, int y, boolean is_end_word) {
                onOcrResult(ocrResultList, resultStr, sourceBitmap, is_scale, x, y, is_end_word);

            }

            @Override
            public void onFail(int errorType, String errorMsg) {
                showOcrError(errorType, errorMsg);
            }
        });


    }

    /**
     * 监听分类
     */
    public void observeClassId() {
        // Only runs with auto-save on (the default). The old observer is detached first so
        // repeated captures leave a single forever-observer, and classId follows whatever the
        // newest LiveData emits.
        if (KeyValueStore.getInstance(getApplicationContext()).getBoolean("AUTO_SAVE_RESULT_KEY", true)) {
            if (classIdData != null) {
                classIdData.removeObserver(classIdObserver);
            }
            // addClassify is called once per started capture with the SCALE_STATE flag, the same
            // flag saved results carry.
            classIdData = TranslateRepository.getInstance(getApplicationContext()).addClassify(ScaleConstants.SCALE_STATE);
            classIdData.observeForever(classIdObserver);
        }
    }

    public void saveTranslateResult(String sourceStr, String destStr, String sourceId, String targetId) {
        try {
            // Skipped when auto-save is off. Each insert's LiveData is observed forever by a new
            // lambda that only logs.
            if (KeyValueStore.getInstance(getApplicationContext()).getBoolean("AUTO_SAVE_RESULT_KEY", true)) {
                TranslateResultVO translateResultVO = new TranslateResultVO();
                // classId is whatever observeClassId last received, or 0 if that LiveData has not
                // emitted yet.
                translateResultVO.setClassId(classId);
                translateResultVO.setFlag(ScaleConstants.SCALE_STATE);
                translateResultVO.setFromContent(sourceStr);
                translateResultVO.setToContent(destStr);
                translateResultVO.setFromCountry(sourceId);
                translateResultVO.setToCountry(targetId);
                // Errors from building or inserting the record are caught and printed so a save
                // failure never blocks showing the result.
                TranslateRepository.getInstance(getApplicationContext()).insertResult(translateResultVO).observeForever(resultVO -> Logger.error("===保存翻译成功"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showErrorDialog(String errorMsg, int dialogType) {
        if (floatWindow != null) {
            // Every error ends the session: the button goes back to DEFAULT and translation stops
            // before the dialog opens. dialogType picks the dialog variant, and the listener below
            // answers each button the dialog can report.
            floatWindow.setState(AsscessibilityFloatWindow.FloatState.DEFAULT);
        }
        stopTranslation();
        if (!hasWindowManager()){
            return;
        }
        floatWindowManager.showProgressView(getApplicationContext(), errorMsg, dialogType, new TranslationDialog.TranslationDialogListener() {
            @Override
            public void onTimeSet() {
                // 时间设置按钮点击 - 跳转到系统时间设置页面
                if (hasWindowManager()){
                    floatWindowManager.hideProgressView(getApplicationContext());
                    floatWindowManager.hideToolbarView(getApplicationContext());
                }
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                    // From API 35 SINGLE_TOP and CLEAR_TOP are added; NEW_TASK is set on every
                    // version because the activity is started from a service context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        );
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    }
                    startActivity(intent);
                    Logger.error("CaptureService: toSettingTime 启动成功");
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onDownloadAgain() {

            }

            @Override
            public void onOpenDownload() {
                if (hasWindowManager()){
                    floatWindowManager.hideProgressView(getApplicationContext());
                }
                BaseApplication.getInstance().getAppComponent().openDownloadPage(getApplicationContext());
            }

            @Override
            public void onDownload() {
                if (hasWindowManager()){
                    floatWindowManager.hideProgressView(getApplicationContext());

                }

                String sourceId = KeyValueStore.getInstance(getApplicationContext()).getString("source_country_language", null);
                String targetId = KeyValueStore.getInstance(getApplicationContext()).getString("translate_country_language", null);
                showResultDialog(sourceId, targetId);
            }

            @Override
            public void onBuyVip() {
            }

            @Override
            public void onNoTimeChange() {
                if (hasWindowManager()){
                    floatWindowManager.hideProgressView(getApplicationContext());
                }
                // This button stops the whole service, not only the dialog.
                stopSelf();
            }

            @Override
            public void onWatchVideo() {
                if (hasWindowManager()) {
                    floatWindowManager.hideProgressView(getApplicationContext());
                    floatWindowManager.hideToolbarView(getApplicationContext());
                }
                try {
                    // The ad activity is resolved by the action name from AppActivityRouter and
                    // pinned to this app with setPackage.
                    Intent intent = new Intent(AppActivityRouter.getAdActivityName(getApplicationContext()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        );
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    }
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                    Logger.error("CaptureService: toAdActivity 启动成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOptionSelect() {

                if (hasWindowManager()) {
                    floatWindowManager.hideProgressView(getApplicationContext());
                    floatWindowManager.hideToolbarView(getApplicationContext());
                }
                // Restarts the whole translation flow through TranslationUtil rather than reusing
                // the stored grant.
                TranslationUtil.startTranslationByService(getApplicationContext(), ScaleConstants.SCALE_STATE);

            }

            @Override
            public void onSubscribe() {
                if (hasWindowManager()) {
                    floatWindowManager.hideProgressView(getApplicationContext());
                    floatWindowManager.hideToolbarView(getApplicationContext());
                }
                try {
                    Intent intent = new Intent(AppActivityRouter.getBuyActivityName(getApplicationContext()));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        );
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    }
                    // Passes fromService=true and type=1 to the purchase screen.
                    intent.putExtra("fromService", true);
                    intent.putExtra("type", 1);
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                    Logger.error("CaptureService: toVipActivity 启动成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onDestroy() {
                if (hasWindowManager()) {

                    floatWindowManager.hideProgressView(getApplicationContext());
                }
            }

            @Override
            public void retry() {
                if (hasWindowManager()){
                    floatWindowManager.hideProgressView(getApplicationContext());
                }
                // Retry hides the dialog and goes back into region selection, which checks the
                // grant and quota again.
                restartCapture();

            }
        });


    }

    public void hideTranslateWindow() {
        // Called from onMove, so the close button appears while the float button is dragged;
        // onDragEnd and onClose hide it again.
        if (hasWindowManager()){
            floatWindowManager.showCloseButton(getApplicationContext());
        }

    }

    /**
     * 创建悬浮控制窗口
     */
    public void createFloatWindow() {
        // 从KeyValueStore获取悬浮窗位置，如果没有保存过则设置为屏幕右边缘和屏幕中间
        int floatX = KeyValueStore.getInstance(getApplicationContext()).getInt(AppConstants.floatXPositionKey, -1);
        // -1 means no saved position. If either coordinate is missing, both are replaced: X with
        // the first screen-size value and Y with half the second. For a 1080x2400 screen the
        // button starts at (1080, 1200).
        int floatY = KeyValueStore.getInstance(getApplicationContext()).getInt(AppConstants.floatYPositionKey, -1);

        // 如果没有保存过位置，设置默认位置为屏幕右边缘和屏幕中间
        if (floatX == -1 || floatY == -1) {
            int[] screenSize = ScreenUtils.getScreenSize(getApplicationContext());
            floatX = screenSize[0]; // 屏幕右边缘
            floatY = screenSize[1] / 2; // 屏幕中间

        }
        // 读取透明度设置
        int alpha = AppHelper2.getFloatAlpha(getApplicationContext());
        boolean hasPermission = AppHelper2.isFloatTiebian(getApplicationContext());

        // The button is square, with both sides taken from one dimension resource.
        int floatW = getResources().getDimensionPixelOffset(R.dimen.float_width);
        floatWindow = new AsscessibilityFloatWindow.FloatWindowBuilder(getApplicationContext())
                .setHasPermission(hasPermission)
                .setStickToEdge(false)
                .setWidth(floatW)
                .setHeight(floatW)
                .setTouchable(true)
                .setAlpha((10 - alpha) / 10.0f)
                .setInitialPosition(floatX, floatY) // 使用保存的位置
                .build();
        floatWindow.show();
        // Posting true on floatViewStateChange tells observers the button is showing; onDestroy
        // posts false.
        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).post(true);
        // 设置点击事件监听器
        floatWindow.setListener(new AsscessibilityFloatWindow.FloatWindowListener() {
            @Override
            public void onClick() {
                // A tap toggles: during translation it stops, otherwise it starts region
                // selection.
                if (floatWindow != null && floatWindow.getState() == AsscessibilityFloatWindow.FloatState.TRANSLATE){
                    stopTranslation();
                }else {
                    restartCapture();
                }


            }

            @Override
            public void onDoubleClick() {
                // 双击事件处理（可选）
            }

            @Override
            public void onDragEnd() {
                // 拖动结束时隐藏关闭按钮
                if (hasWindowManager()){
                    floatWindowManager.hideCloseButton(getApplicationContext());
                }
            }

            @Override
            public void onMove(int rawX, int rawY, boolean isColser) {
                // Each move event shows the close button.
                hideTranslateWindow();
            }

            @Override
            public void onLongPress() {
                // A long press opens the toolbar through showAdDialog.
                showAdDialog();
            }

            @Override
            public void onClose() {
                // 隐藏悬浮窗
                floatWindow.hide();
                // 隐藏关闭按钮
                if (hasWindowManager()){
                    floatWindowManager.hideCloseButton(getApplicationContext());
                }
                // 停止服务
                stopSelf();
            }
        });

        // 第一次启动的时候，显示提示框
        if (KeyValueStore.getInstance(getApplicationContext()).getBoolean("TIPS_FIRST", true) && hasWindowManager()) {
            // The first-run tip is shown once, only if the window manager exists, and the flag is
            // cleared straight after.
            floatWindowManager.showTipsView(getApplicationContext(), getString(R.string.translation_new_tips));
            KeyValueStore.getInstance(getApplicationContext()).putBoolean("TIPS_FIRST", false);
        }


    }

    public void updateSubtitleLayout(boolean is_left, int notchLeft, int notchRight) {
        // Opens the language switch view on the given side with the notch offsets; tips from it go
        // to the action popup and close hides it.
        if (!hasWindowManager()){
            return;
        }
        floatWindowManager.showSwitchView(getApplicationContext(), is_left, notchLeft, notchRight, new LanguageSelectPopup.LanguageSelectCallback() {
            @Override
            public void onTip(String result) {
                if (hasWindowManager()){
                    floatWindowManager.showActionPopupView(getApplicationContext(), result);
                }
            }

            @Override
            public void close() {
                if (hasWindowManager()) {
                    floatWindowManager.hideSwitchView(getApplicationContext());
                }
            }
        });

    }

    public void restartCapture() {
        // Without a usable grant this restarts the permission flow. Otherwise it checks quota,
        // moves the button to SELECT and shows the region picker.
        if (projectionCode == 0 || projectionData == null) {
            TranslationUtil.startTranslationByService(getApplicationContext(), ScaleConstants.SCALE_STATE);
            return;
        }
        // 检查剩余使用时间
        if (!hasRemainingQuota()) {
            showExpireTips();
            return;
        }

        if (floatWindow != null) {
            floatWindow.setState(AsscessibilityFloatWindow.FloatState.SELECT);
        }
        if (!hasWindowManager()){
            return;
        }

        // Once a region is picked, the picker is hidden, the state becomes TRANSLATE and both
        // capture keys are reset to 0 before capture starts.
        floatWindowManager.showBubbleView(getApplicationContext(), new SelectLocationView.SelectListener() {
            @Override
            public void onSelected(int left, int top, int right, int bottom) {
                if (hasWindowManager()) {
                    floatWindowManager.hideBubbleView(getApplicationContext());

                }
                AnalyticsReporter.reportVersionEvent(getApplicationContext(), "translate_subtitle_float");
                if (floatWindow != null) {
                    floatWindow.setState(AsscessibilityFloatWindow.FloatState.TRANSLATE);
                }
                // Both keys are written as 0 before the delayed start, so CaptureManager reads
                // them as they are now.
                KeyValueStore.getInstance(getApplicationContext()).putInt(AppConstants.CAPTURE_FLAG_KEY, 0);
                KeyValueStore.getInstance(getApplicationContext()).putInt(AppConstants.CAPTURE_MODE_KEY, 0);
                // 延迟截屏，确保悬浮窗完全隐藏
                mainHandler.postDelayed(() -> {
                    // The region is wrapped in a CaptureVO tagged SCALE_STATE; startCapture resets
                    // the duplicate and timeout state before the first frame.
                    startCapture(new CaptureVO(ScaleConstants.SCALE_STATE, left, top, right, bottom));
                }, 1000);
            }

            @Override
            public void onDestroy() {
                if (hasWindowManager()){
                    floatWindowManager.hideBubbleView(getApplicationContext());
                }

                // Dismissing the picker returns the button to DEFAULT without capturing.
                if (floatWindow != null) {
                    floatWindow.setState(AsscessibilityFloatWindow.FloatState.DEFAULT);
                }
            }
        });
    }

    /**
     * Picks the system engine or SpeechPlayer. SpeechPlayer is used when there is no engine, when
     * the flagged default engine gets a key other than Chinese or Traditional_Chinese, when the
     * engine lists no languages, or when setLanguage reports missing data or no support. Empty
     * text or an unknown target language speaks nothing.
     */
    public void speak(String targetText) {
        if (TextUtils.isEmpty(targetText)) {
            return;
        }
        String targetId = KeyValueStore.getInstance(getApplicationContext()).getString("translate_country_language", null);
        LanguageVO languageVO = LanguageRepository.getInstance(getApplicationContext()).getLanguage(targetId,false);
        if (languageVO==null){
            return;
        }
        if (textToSpeech==null){

            // SpeechPlayer shows any hint it returns as a short toast.
            SpeechPlayer.getInstance(getApplicationContext()).speak(targetText, languageVO, hint -> Toast.makeText(CaptureService.this.getApplicationContext(), hint, Toast.LENGTH_SHORT).show());
            return;
        }
        String key = languageVO.getKey();
        if (iflytekEngine) {
            if ("Traditional_Chinese".equals(key) || "Chinese".equals(key)) {
            } else {
                SpeechPlayer.getInstance(getApplicationContext()).speak(targetText, languageVO, hint -> Toast.makeText(CaptureService.this.getApplicationContext(), hint, Toast.LENGTH_SHORT).show());
                return;
            }
        }
        if (textToSpeech != null) {
            // 可选的播放设置
            Set<Locale> locales = textToSpeech.getAvailableLanguages();
            if (locales == null||locales.isEmpty()) {
                SpeechPlayer.getInstance(getApplicationContext()).speak(targetText, languageVO, hint -> Toast.makeText(CaptureService.this.getApplicationContext(), hint, Toast.LENGTH_SHORT).show());
                return;
            }
            // The language code is parsed as a BCP 47 tag before being set on the engine.
            Locale locale = Locale.forLanguageTag(languageVO.getCode());
            int result = textToSpeech.setLanguage(locale);
            Logger.error("languageVO 关闭播放：" + languageVO.getCode() + "\t" + "result:" + result);
            
           if (result == TextToSpeech.LANG_MISSING_DATA||result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // An unsupported language shuts the engine down for the rest of the service's
                // life. textToSpeech becomes null while ttsReady stays true, so every later call
                // goes to SpeechPlayer.
                textToSpeech.shutdown();
                textToSpeech = null;
                SpeechPlayer.getInstance(getApplicationContext()).speak(targetText, languageVO, hint -> Toast.makeText(CaptureService.this.getApplicationContext(), hint, Toast.LENGTH_SHORT).show());
                return;

           }
            if (textToSpeech != null) {
                textToSpeech.setPitch(1.0f);// 音调
                // Pitch is fixed at 1.0, and the rate is read from settings on each call, so a
                // change applies to the next utterance.
                float ratePercent = KeyValueStore.getInstance(getApplicationContext()).getFloat("SPEED_RATE_KEY", 1.0f);
                textToSpeech.setSpeechRate(ratePercent);// 速度

                // 默认使用 QUEUE_FLUSH 让新的朗读立即打断旧的
                int addType = KeyValueStore.getInstance(getApplicationContext()).getInt("SPEED_QUEUE_KEY", TextToSpeech.QUEUE_FLUSH);
                // The current time in ms is the utterance id; no progress listener is registered
                // in this class, so nothing reads it.
                String utteranceId = "" + System.currentTimeMillis(); // 使用唯一 ID
                textToSpeech.speak(targetText, addType, null, utteranceId);
            }
        }
    }


    public void startCapture(CaptureVO captureVO) {
        // Reset OCR state for fresh start
        lastOcrText = null;
        // With the timestamp at 0, the first empty result of the new session closes the view at
        // once instead of waiting.
        mLastTranslateTime = 0; // Reset translation timestamp
        Logger.error("Starting new capture session, reset translation state");

        // The no-grant path here uses startTranslation, whereas restartCapture uses
        // startTranslationByService.
        if (projectionCode == 0 || projectionData == null) {
            TranslationUtil.startTranslation(getApplicationContext(), ScaleConstants.SCALE_STATE);
            return;
        }
        if (captureManager == null) {
            // A manager that is still held is reused along with the grant it was built from.
            captureManager = new CaptureManager(getApplicationContext(), projectionData, projectionCode);
        }
        // Release any existing bitmap
        if (screenBitmap != null) {
            // A frame left over from an earlier session is recycled so the gate starts open.
            if (!screenBitmap.isRecycled()) {
                screenBitmap.recycle();
            }
            screenBitmap = null;
        }

        // 记录翻译开始时间
        sessionStartTime = System.currentTimeMillis();
        // 启动定时器，每分钟检查一次使用时间
        mainHandler.sendEmptyMessageDelayed(MSG_CHECK_TIMER, 1000 * 60);

        captureManager.setCallback(new CaptureManager.CaptureCallback() {
            @Override
            public void onCaptured(Bitmap bitmap, CaptureVO captureVO) {
                // Frames without a CaptureVO are ignored. A null bitmap ends the session with an
                // error dialog and a report with code 9008.
                if (captureVO == null) {
                    return;
                }
                // stopTranslation is called again after showErrorDialog has already called it; the
                // second call finds sessionStartTime at 0 and records nothing.
                if (bitmap == null) {
                    showErrorDialog(getString(R.string.load_image_error), 0);
                    ErrorReporter.getInstance().report(getApplicationContext(), 9008, "bitmap is null");
                    stopTranslation();
                    return;
                }

                // Check if we're ready for next image (business logic can only process one image at a time)
                if (screenBitmap == null) {
                    // 检查是否有剩余配额
                    if (!hasRemainingQuota()) {
                        showExpireTips();
                        stopTranslation();
                        return;
                    }
                    // Quota is checked on each accepted frame, so expiry is caught between timer
                    // ticks. A recycled frame is skipped without taking the slot.
                    if (bitmap.isRecycled()) {
                        Logger.error("Received recycled bitmap, skipping OCR");
                        return;
                    }
                    // Taking the slot: until releaseScreenBitmap or clearBitmapCache runs, every
                    // later frame goes to the else branch and is recycled.
                    screenBitmap = bitmap;
                    Logger.error("Received new bitmap for OCR processing");
                    startOcr(screenBitmap);
                } else {
                    // Previous translation chain is still in progress, skip this image
                    Logger.error("Previous OCR/translation still in progress, skipping new bitmap");
                    // Don't reset mBitmap, just release the current screenshot
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }

            @Override
            public void onCaptureFailed(CaptureVO captureVO) {
                // A failed capture tears down the projection silently and restarts the permission
                // flow.
                onFocusOccupied(REASON_NORMAL);
                TranslationUtil.startTranslationByService(getApplicationContext(), ScaleConstants.SCALE_STATE);
            }

            @Override
            public void onCaptureStopped() {
                // Matches onFocusOccupied: on API 34 and above a stopped projection cannot be
                // restarted with the same data.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    projectionData = null;
                }
                if (captureManager != null) {
                    captureManager.stopVirtual();
                    captureManager = null;
                }
                stopTranslation();
            }
        });

        try {
            // If start throws, the frame is released and the whole service stops; observeClassId
            // runs only after a successful start.
            captureManager.start(captureVO);
            observeClassId();
        } catch (Exception e) {
            e.printStackTrace();
            releaseScreenBitmap();
            stopSelf();
        }

    }

    /**
     * Ends one translation session and is called from most stop and error paths. A second call in
     * a row finds sessionStartTime at 0 and records nothing more.
     */
    public void stopTranslation() {
        // 释放翻译资源
        if (floatWindow != null) {
            if (floatWindow.getState() != AsscessibilityFloatWindow.FloatState.DEFAULT) {
                floatWindow.setState(AsscessibilityFloatWindow.FloatState.DEFAULT);
            }
        }
        // Cancels the usage timer so no check fires after the session has ended.
        mainHandler.removeMessages(MSG_CHECK_TIMER);
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        SpeechPlayer.getInstance(getApplicationContext()).stop();

        // Clearing these means the next session neither skips its first frame as a duplicate nor
        // applies the empty-result timeout.
        lastOcrText = null;
        mLastTranslateTime = 0; // Reset translation timestamp
        // Reset multi-frame state
        if (captureManager != null) {
            // The capture manager is released but kept, unlike onFocusOccupied, which stops its
            // virtual display and drops it.
            captureManager.release();
        }
        releaseScreenBitmap();
        if (floatWindowManager != null){
            floatWindowManager.hideCropResultView(getApplicationContext());
        }
        lastOcrText = null;
        // 停止翻译时记录本次会话剩余的使用时间
        if (sessionStartTime > 0) {
            // The time since the last minute record is stored only when VIP mode is on and the
            // user is not VIP; with the mode off a zero-second record is made. Example: last
            // record at 120 000 and stop at 150 500 record 30 seconds, because integer division
            // drops the 500 ms.
            if (TranslatorSelector.isVipModeEnabled()) {
                if (!TranslatorSelector.isVipFlag(getApplicationContext())) {
                    // 计算并记录总使用时间
                    long totalSessionTime = System.currentTimeMillis() - sessionStartTime;
                    long elapsedSeconds = totalSessionTime / 1000;
                    BaseApplication.getInstance().getAppComponent().recordUsageTime(getApplicationContext(), true, elapsedSeconds);

                }

            } else {
                BaseApplication.getInstance().getAppComponent().recordUsageTime(getApplicationContext(), true, 0);
            }

        }
        // Reset for every session that ends, recorded or not, so a later stop cannot count this
        // time twice.
        sessionStartTime = 0;

    }

    /**
     * Opened by a long press on the float button. It shows the toolbar for language switching,
     * history, result popups and closing.
     */
    public void showAdDialog() {
        if (!hasWindowManager()){
            return;
        }
        floatWindowManager.showToolbarView(getApplicationContext(), ScaleConstants.SCALE_STATE, new TranslationSettingView.TranslationSettingListener() {
            @Override
            public void onSwitchLanguage(boolean is_left, int notchLeft, int notchRight) {
                updateSubtitleLayout(is_left, notchLeft, notchRight);
            }

            @Override
            public void onVoiceInput() {
            }

            @Override
            public void onSettingsChanged() {
                // A settings change stops the whole service.
                stopSelf();
            }

            @Override
            public void onHistoryClick() {
                // 使用传入的结果选择器回调

                if (hasWindowManager()) {

                    floatWindowManager.showSelectorView(getApplicationContext(), ScaleConstants.SCALE_STATE, () -> {
                        // 回调：关闭选择器时隐藏
                        if (hasWindowManager()){
                            floatWindowManager.hideSelectorView(getApplicationContext());
                        }

                    });
                }
            }

            @Override
            public void onSpeedTypeClick() {

            }

            /**
             * 显示弹窗
             * @param result
             */
            @Override
            public void onLanguageSelected(String result) {
                // 显示操作弹窗（复制按钮）
                if (hasWindowManager()){
                    floatWindowManager.showActionPopupView(getApplicationContext(), result);
                }
            }

            @Override
            public void onCloseClick() {
                if (hasWindowManager()) {

                    // Closing the toolbar puts the SCALE_STATE mask view in its place.
                    floatWindowManager.hideToolbarView(getApplicationContext());
                    // 不要清空文本，保留数据以便下次显示

                    // 显示遮罩层
                    floatWindowManager.showMaskView(getApplicationContext(), ScaleConstants.SCALE_STATE);
                }
            }

            @Override
            public void onDestroy() {
                if (hasWindowManager()) {

                    floatWindowManager.hideToolbarView(getApplicationContext());
                }
            }
        });

    }

    /**
     * Clear mBitmap and mark as ready for next image processing
     * This allows processing the next captured image
     */
    public void releaseScreenBitmap() {
        // Clear mBitmap and mark as ready for next image processing
        if (screenBitmap != null) {
            // The frame is recycled as well as dropped, so callers run this only when the chain is
            // done with it: after a result view closes, after an empty or stale result, on an
            // error, or in stopTranslation.
            if (!screenBitmap.isRecycled()) {
                screenBitmap.recycle();
            }
            screenBitmap = null;
            Logger.error("Released mScreenBitmap, ready for next image processing");
        }
    }

    /**
     * 设置翻译结果
     */

    public void translateWithLanguages(Bitmap mScreenshotBitmap, String sourceId, String targetId, List<OcrResultVO> ocrResultList, int x, int y) {

        // This setting forces one joined translation even when OCR returned several blocks.
        boolean isTextTransOnce = KeyValueStore.getInstance(getApplicationContext()).getBoolean("SUBTITLE_RESULT_SHOW_KEY", false);
        boolean isAsiaSourceId = TranslatorSelector.isCjkOrKoreanLanguage(sourceId);
        // A single block, or the setting above, sends one joined string to translateText;
        // otherwise the whole list goes to translateOcrResults with the bitmap and offsets.
        if (ocrResultList.size() == 1 || isTextTransOnce) {

            StringBuilder froms = new StringBuilder();
            for (OcrResultVO entity : ocrResultList) {
                // CJK or Korean source blocks are joined with no separator and other languages
                // with a space, so the blocks Hello and world become "Hello world".
                if (isAsiaSourceId) {
                    froms.append(entity.getSourceStr());
                } else {
                    froms.append(entity.getSourceStr()).append(" ");
                }

            }
            String fromContent = froms.toString().trim();
            TranslationManager.getInstance(getApplicationContext()).translateText(fromContent, sourceId, targetId, new TranslateCallback() {
                @Override
                public void onSuccess(BaseTranslateVO translateVO, boolean fromCache) {
                    // Check if mBitmap is still valid
                    if (screenBitmap == null) {
                        return; // mBitmap was reset, abort UI update
                    }
                    // The joined source string is what gets saved as the source text.
                    onTranslationResult(fromContent, translateVO.getTranslateResult(), sourceId, targetId);
                }

                @Override
                public void onFail(int errorType, String errorMsg) {
                    handleTranslateError(errorType, errorMsg);
                }
            });
            return;
        }
        TranslationManager.getInstance(getApplicationContext()).translateOcrResults(mScreenshotBitmap, sourceId, targetId, x, y, ocrResultList, new TranslateCallback() {
            @Override
            public void onSuccess(BaseTranslateVO translateVO, boolean fromCache) {
                // Check if mBitmap is still valid
                if (screenBitmap == null || translateVO == null) {
                    return; // mBitmap was reset, abort UI update
                }
                // A list result is joined again line by line from the returned entities; any other
                // result is shown and saved with an empty source string.
                if (translateVO instanceof ListTranslateVO) {
                    ListTranslateVO listTranslateVO = (ListTranslateVO) translateVO;
                    List<OcrResultVO> list = listTranslateVO.getOcrResultVOList();
                    StringBuilder destStrBuilder = new StringBuilder();
                    StringBuilder sourceStrBuilder = new StringBuilder();
                    for (OcrResultVO entity : list) {
                        destStrBuilder.append(entity.getDestStr()).append("\n");
                        sourceStrBuilder.append(entity.getSourceStr()).append("\n");
                    }
                    Logger.error("translateSuccessful:" + sourceId + "\t" + targetId + "\t" + destStrBuilder.toString().trim());
                    onTranslationResult(sourceStrBuilder.toString().trim(), destStrBuilder.toString().trim(), sourceId, targetId);
                } else {
                    Logger.error("translateSuccessful111:" + sourceId + "\t" + targetId + "\t" + translateVO.getTranslateResult());
                    // The translator's single string is used as it comes, with no per-block split.
                    onTranslationResult("", translateVO.getTranslateResult(), sourceId, targetId);
                }
            }

            @Override
            public void onFail(int error_code, String error) {
                handleTranslateError(error_code, error);
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding returns no interface.
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // On a configuration change, an open result view is hidden while TRANSLATE carries on; the
        // next result shows it again.
        super.onConfigurationChanged(newConfig);
        // 配置改变时，隐藏翻译相关窗口
        if (floatWindow != null && floatWindow.getState() == AsscessibilityFloatWindow.FloatState.TRANSLATE) {
            if (hasWindowManager()){

                floatWindowManager.hideCropResultView(getApplicationContext());
            }
        }
        // An open region picker is cancelled and the button returns to DEFAULT, so the user has to
        // pick the region again.
        if (floatWindow != null && floatWindow.getState() == AsscessibilityFloatWindow.FloatState.SELECT) {
            if (hasWindowManager()){

                floatWindowManager.hideBubbleView(getApplicationContext());
            }
            if (floatWindow != null) {
                floatWindow.setState(AsscessibilityFloatWindow.FloatState.DEFAULT);
            }
        }
        // Below API 34 the capture manager is told to update its display; from API 34 on it is
        // left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (captureManager != null) {
                captureManager.updateDisplay();
            }
        }
    }

    @Override
    public void onCreate() {
        // The background thread is started before the float window, so its handler exists before
        // any OCR result can be posted to it.
        super.onCreate();
        // Initialize background thread for OCR processing
        backgroundThread = new android.os.HandlerThread("CaptureService-Background");
        // The looper exists only after start, which is why the Handler is built on the next line.
        backgroundThread.start();
        backgroundHandler = new android.os.Handler(backgroundThread.getLooper());
        
        floatWindowManager = new FloatWindowManager();
        // 创建悬浮窗
        createFloatWindow();


        // 标记悬浮窗已显示
        AppHelper2.setFloatViewShown(getApplicationContext(), true);
        // Both bus subscriptions use observeForever and are removed in onDestroy with the same
        // observer instances.
        LiveEventBus.get(AppConstants.leancloudConnectError, String.class).observeForever(connectFailedObserver);
        LiveEventBus.get(AppConstants.mediaProjectionConnectError, Integer.class).observeForever(focusObserver);
        if (networkStateChecker == null) {
            networkStateChecker = NetworkStateChecker.getInstance(getApplicationContext());
        }
        // A shared checker instance is started here and stopped in onDestroy.
        networkStateChecker.start();

        //注册广播
        IntentFilter intentFilter = new IntentFilter("ACTION_AD_CLOSE");
        intentFilter.addAction("ACTION_FLOAT_ALPHA");
        intentFilter.addAction("ACTION_FLOAT_SIZE");
        intentFilter.addAction("ACTION_FLOAT_AUTO_ALIGN");
        intentFilter.addAction("ACTION_FLOAT_AUTO_HIDDE");
        intentFilter.addAction("SPEECH_SWITCH_VALUE_CHANGE");
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Settings screens send these actions through the local broadcast manager;
        // floatSettingsReceiver handles them on the main thread.
        localBroadcastManager.registerReceiver(floatSettingsReceiver, intentFilter);

        // 10秒后检查用户是否使用杀手应用
        mainHandler.postDelayed(()->{
            // Ten seconds after creation, a non-empty name from SecurityChecker is reported with
            // code 8007; otherwise a vendor mismatch is reported with 8008. Either case stops the
            // service one minute later.
            String packageName = SecurityChecker.getKillerApplicationName(getApplicationContext());
            if(!TextUtils.isEmpty(packageName)){
                ErrorReporter.getInstance().report(getApplicationContext(), 8007, packageName);
                mainHandler.postDelayed(() -> {
                    stopSelf();
                }, 60 * 1000);
            }else if(SecurityChecker.isVendorMismatch(getApplicationContext())){
                ErrorReporter.getInstance().report(getApplicationContext(), 8008, packageName);
                mainHandler.postDelayed(() -> {
                    stopSelf();
                }, 60 * 1000);
            }
        },10*1000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Overlays go first so nothing stays on screen while the other resources are released.
        releaseResources();
        if (networkStateChecker != null) {
            networkStateChecker.stop();
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        SpeechPlayer.getInstance(getApplicationContext()).stop();
        if (classIdData != null) {
            classIdData.removeObserver(classIdObserver);
            classIdData = null;
        }
        
        // Clean up background handler and thread
        if (backgroundThread != null) {
            // quitSafely lets messages already due finish; the handler's queue is cleared straight
            // after.
            backgroundThread.quitSafely();
            backgroundThread = null;
        }
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundHandler = null;
        }
        
        if (floatWindowManager != null) {
            floatWindowManager.release();
            // From here on hasWindowManager returns false, so late callbacks that check it do
            // nothing.
            floatWindowManager = null;
        }

        if (captureManager != null) {
            captureManager.stopVirtual();
        }
        // Leaves the foreground and removes the notification before the remaining timers are
        // cleared.
        stopForeground(true);
        // 移除剩余的定时器
        mainHandler.removeCallbacksAndMessages(null);

        LiveEventBus.get(AppConstants.leancloudConnectError, String.class).removeObserver(connectFailedObserver);
        LiveEventBus.get(AppConstants.mediaProjectionConnectError, Integer.class).removeObserver(focusObserver);
        // Posts false, pairing with the true posted when createFloatWindow showed the button.
        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).post(false);
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(floatSettingsReceiver);

        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The service enters the foreground before the grant is read. From API 29 it declares
            // the media projection type, which the platform requires before projection is used. If
            // this throws, the service stops itself and the grant is never read.
            if (notificationHelper == null) {
                notificationHelper = new ForegroundNotificationHelper(getApplicationContext());
            }
            if (!notificationHelper.isChannelCreated()) {
                notificationHelper.createChannel();
            }
            // Start as foreground service
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Notification id 100 is used on both branches, so a repeated start replaces the
                // same notification.
                ServiceCompat.startForeground(this,
                        100,
                        notificationHelper.buildForegroundNotification(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
                );
            } else {
                startForeground(100, notificationHelper.buildForegroundNotification());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }


        if (intent != null) {
            // A null intent, such as a sticky restart, keeps the grant fields from the previous
            // start.
            projectionData = intent.getParcelableExtra("PARAMETER_MEDIAPROJECTION_DATA_STR");
            projectionCode = intent.getIntExtra("PARAMETER_MEDIAPROJECTION_CODE_STR", 0);
            fromService = intent.getBooleanExtra("PARAMETER_FROM_SERVICE_KEY", false);
        }
        // Only a start that says the grant was already handled opens the region picker, 500 ms
        // later.
        if (fromService) {
            //获取截图onActivityResult  已经处理了
            mainHandler.postDelayed(() -> restartCapture(), 500);
        }
        // START_STICKY asks the system to recreate the service after it is killed, and that
        // restart arrives with a null intent.
        return START_STICKY;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        
        // Clear bitmap caches and optimize memory usage based on memory pressure level
        switch (level) {
            // Under memory pressure while running, the frame reference is dropped, which also
            // reopens the gate, and the capture manager is switched to low-memory mode.
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                // App is running but memory is low, clear non-essential caches
                clearBitmapCache();
                if (captureManager != null) {
                    captureManager.setLowMemory(true);
                }
                break;
            // When the UI is hidden, queued background merges are cancelled as well. Their results
            // never reach the main thread, but clearBitmapCache has already cleared the slot, so
            // later frames are still accepted.
            case TRIM_MEMORY_UI_HIDDEN:
                // UI is hidden, clear more aggressively
                clearBitmapCache();
                if (backgroundHandler != null) {
                    backgroundHandler.removeCallbacksAndMessages(null);
                }
                break;
        }
    }
}
