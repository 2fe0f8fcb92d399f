/*
 * Runs a foreground service that owns a floating button and drives live speech-to-text with
 * optional translation. onStartCommand promotes the service to the foreground and stores the
 * screen-capture grant. A click goes through startTranslateIfAllowed to startCapture, which hands
 * an optional MediaProjection to TranslationManager. Results arrive in a SpeedListener, are
 * translated when final, and are drawn by FloatWindowManager together with syncTime from a
 * saved-result LiveData. A main-looper handler bills usage each minute and stops the session when
 * quota runs out. The float window's TRANSLATE state is the shared flag that these paths check to
 * decide whether a session is live.
 */
package com.mg.translation.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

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
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.error.ErrorReporter;
import com.mg.translation.floatview.DownloadView;
import com.mg.translation.floatview.FloatWindowManager;
import com.mg.translation.floatview.LanguageSelectPopup;
import com.mg.translation.floatview.ModelDownloadView;
import com.mg.translation.floatview.SpeedFloatWindow;
import com.mg.translation.main.TranslationUtil;
import com.mg.translation.speed.base.SpeedListener;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ForegroundNotificationHelper;
import com.mg.translation.utils.ScaleConstants;
import com.mg.translation.utils.SecurityChecker;

import translator.TranslateCallback;

public class SpeedVoiceService extends Service {
    private static final String TAG = "CaptureService";


    /**
     * Result code and data of the screen-capture grant, copied from each start intent. A code of 0
     * or null data means no grant, and capture then hands off to TranslationUtil.
     */
    private int mediaProjectionCode;
    private Intent mediaProjectionData;
    /**
     * When a start intent sets this, translation begins 300 ms later without a click.
     */
    private boolean fromService;
    private MediaProjectionManager projectionManager;
    private ForegroundNotificationHelper notificationHelper;
    private MediaProjection mediaProjection;

    private NetworkStateChecker eventTracker;


    /**
     * Package-visible for both callback classes. Its TRANSLATE state marks a running session.
     */
    SpeedFloatWindow floatWindow;

    /**
     * Start, in milliseconds, of the interval not yet billed. 0 means no session, and release
     * records usage only when this is positive.
     */
    private long startTime;

    FloatWindowManager translateHelper;

    /**
     * Latest value emitted by the saved-result LiveData. It stays 0 until the first emission and
     * is passed along with every speed result shown.
     */
    private long syncTime ;

    private LocalBroadcastManager broadcastManager;

    private static final int MSG_CHECK_TIMER = 1000;





    /**
     * With hasau true, a MediaProjection is built from the stored grant. If there is no grant, it
     * hands off to TranslationUtil and returns. The language pair is read from the speed-mode keys
     * at each call and captured by the listener, so a language change applies only to the next
     * session.
     */
    public void startCapture(boolean hasau) {
        AnalyticsReporter.reportVersionEvent(this , "speed_float_click");
        if (hasau) {
            projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);

            try {
                if(mediaProjectionCode == 0){
                    TranslationUtil.startTranslationByService(getApplicationContext(), ScaleConstants.CURRENT_SCALE_MODE);
                    return;
                }
                if (mediaProjectionData == null) {
                    TranslationUtil.startTranslationByService(getApplicationContext(), ScaleConstants.CURRENT_SCALE_MODE);
                    return;
                }
                mediaProjection = projectionManager.getMediaProjection(mediaProjectionCode, mediaProjectionData);
            }catch (Exception e){
                e.printStackTrace();
                // The button is reset and the work handed off only when no projection remains in
                // the field from an earlier call; otherwise execution continues with that earlier
                // projection.
                if (mediaProjection == null) {
                    if(floatWindow != null){
                        floatWindow.setState(SpeedFloatWindow.FloatState.DEFAULT);
                    }
                    TranslationUtil.startTranslationByService(getApplicationContext(), ScaleConstants.CURRENT_SCALE_MODE);
                    return;
                }
            }

        }
        String sourcelanuage = KeyValueStore.getInstance(getApplicationContext()).getString("speed_source_country_language", null);
        String translation = KeyValueStore.getInstance(getApplicationContext()).getString("speed_translate_country_language", null);
        Logger.error("=====statCapture=======code:" + Process.myPid());
        TranslationManager.getInstance(getApplicationContext()).speechToText(sourcelanuage,
                translation, mediaProjection, new SpeedListener() {

                    @Override
                    public void onInitSuccess() {
                        startTime = System.currentTimeMillis();
                        Logger.error("======onInitSuccess========:" + startTime);
                        // 取消之前的消息，延迟一分钟触发
                        timerHandler.removeMessages(MSG_CHECK_TIMER);
                        // The first billing check fires one minute after init; onTimerTick then
                        // reschedules itself every minute.
                        timerHandler.sendEmptyMessageDelayed(MSG_CHECK_TIMER, 1 * 60 * 1000);
                        // Called on every successful init, so each session observes syncTime
                        // afresh.
                        observeSavedResult();
                    }

                    @Override
                    public void onContent(SpeedResultVO speedResultVO) {
                        // A result that arrives after the user left TRANSLATE ends the session
                        // instead of being shown.
                        if (floatWindow != null && floatWindow.getState() != SpeedFloatWindow.FloatState.TRANSLATE) {
                            release();
                            return;
                        }
                        // Quota is checked on every result, so an exhausted account stops at the
                        // next result rather than at the next timer tick.
                        if (!hasQuota()) {
                            showExpiredTips();
                            release();
                            return;
                        }
                        // Only final segments flagged for translation go through translateAndShow;
                        // partial or untranslated text is shown as it is.
                        if (speedResultVO.isNeedTranslate() && speedResultVO.isEnd()) {
                            translateAndShow(speedResultVO, sourcelanuage, translation);
                        } else {
                            translateHelper.showSpeedResultView(getApplicationContext(), speedResultVO, syncTime);
                        }
                    }

                    @Override
                    public void onFail(int i, String message) {
                        if(floatWindow != null){
                            floatWindow.setState(SpeedFloatWindow.FloatState.DEFAULT);
                        }
                        // Every failure resets the button and removes the result view before an
                        // error panel opens. Code 206 shows a resource string with from 22, code
                        // 1010 shows the engine message with from 12, and any other code shows the
                        // message with from 0.
                        translateHelper.removeSpeedResultView(getApplicationContext());
                        Logger.error("=====onFail=======code1:" + i + "\tmessage:" + message);
                        if (i == 206) {
                            String string = getString(R.string.youdao_time_error_str);
                            showErrorTip(string , 22);
                            return;
                        }
                        if(i == 1010){
                            showErrorTip(message , 12);
                            return;
                        }
                        showErrorTip(message , 0);
                    }

                    @Override
                    public void onDisconnect() {
                        // A disconnect only resets the button. The next timer tick then sees the
                        // state is not TRANSLATE and calls release.
                        if(floatWindow != null){
                            floatWindow.setState(SpeedFloatWindow.FloatState.DEFAULT);
                        }
                    }
                });
    }


    /**
     * Resets TRANSLATE to DEFAULT, closes the speed control, cancels the timer and removes the
     * result view. It then bills the seconds since startTime. Because startTime is zeroed at the
     * end, a second call records nothing.
     */
    public void release() {
        if(floatWindow != null && floatWindow.getState() == SpeedFloatWindow.FloatState.TRANSLATE){
            floatWindow.setState(SpeedFloatWindow.FloatState.DEFAULT);
        }

        if(TranslationManager.getInstance(getApplicationContext()).getSpeedControl() != null){
            TranslationManager.getInstance(getApplicationContext()).getSpeedControl().close();
        }
        timerHandler.removeMessages(MSG_CHECK_TIMER);
        translateHelper.removeSpeedResultView(getApplicationContext());
        if (startTime > 0) {
            long leftTime = System.currentTimeMillis() - startTime;
            long timeSec = leftTime / 1000;
            // VIP time is recorded only for one specific package name; non-VIP time is recorded
            // for every package. For example, 95 000 ms becomes 95 seconds.
            if (isVipUser()) {
                if (getPackageName().equals("com.mg.subtitle.google")) {
                    BaseApplication.getInstance().getAppComponent().recordUsageDuration(getApplicationContext(), true, timeSec);
                }
            } else {
                BaseApplication.getInstance().getAppComponent().recordUsageDuration(getApplicationContext(), false, timeSec);
            }
        }
        startTime = 0;
    }



    /**
     * Opens the long-press toolbar with a new FloatCallbacks bound to this service.
     */
    public void bindFloatCallbacks() {
        translateHelper.showToolbarView(getApplicationContext(), ScaleConstants.CURRENT_SCALE_MODE, new FloatCallbacks(this));
    }

    /**
     * Translates the recognised text, stores the result on the same SpeedResultVO and shows it. On
     * failure the untranslated result is still shown. Both branches drop the result if the button
     * left TRANSLATE while the request was in flight.
     */
    public void translateAndShow(SpeedResultVO speedResultVO, String sourcelanuage, String targetLanguage) {
        TranslationManager.getInstance(getApplicationContext()).translateText(speedResultVO.getSource(), sourcelanuage, targetLanguage, new TranslateCallback() {
            @Override
            public void onSuccess(BaseTranslateVO baseTranslateVO, boolean isReal) {
                if (floatWindow != null && floatWindow.getState() != SpeedFloatWindow.FloatState.TRANSLATE) {
                    return;
                }
                speedResultVO.setTranslate(baseTranslateVO.getTranslateResult());
                translateHelper.showSpeedResultView(getApplicationContext(), speedResultVO, syncTime);
            }

            @Override
            public void onFail(int codeTranslate, String s) {
                Logger.error("-----翻译失败:" + s + "\tcode:" + codeTranslate);
                if (floatWindow != null && floatWindow.getState() != SpeedFloatWindow.FloatState.TRANSLATE) {
                    return;
                }

                translateHelper.showSpeedResultView(getApplicationContext(), speedResultVO, syncTime);

            }
        });
    }


    /**
     * The two listed package names get from 31 with a different expiry message. Other packages get
     * 7 for VIP users and 8 otherwise.
     */
    public void showExpiredTips() {
        String message = getString(R.string.expire_no_time_tips);
        int from;
        if (!getPackageName().equals("com.subtitle.google") && !getPackageName().equals("com.subtitle.voice")) {
                if (isVipUser()) {
                    from = 7;
                } else {
                    from = 8;
                }
        }else{
            from = 31;
            message = getString(R.string.expire_new_no_time_tips);
        }
        showErrorTip(message , from);

    }


    /**
     * Bound to the main looper, so ticks, the delayed start and the security check run on the UI
     * thread alongside the float-window callbacks.
     */
    private final Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_CHECK_TIMER) {
                onTimerTick();
            }
        }
    };


    /**
     * Releases if the button is no longer in TRANSLATE. Otherwise, once a full minute has passed
     * since startTime, it bills the elapsed seconds and moves startTime to now so that time is not
     * billed twice. It stops with the expiry tip if quota is gone.
     */
    public void onTimerTick() {
        //判定是否还有剩余时间
        Logger.error("定时监测-----------------");
        if (floatWindow != null && floatWindow.getState() != SpeedFloatWindow.FloatState.TRANSLATE) {
            release();
            return;
        }
        if (System.currentTimeMillis() - startTime >= 1 * 60 * 1000) {
            long total = System.currentTimeMillis() - startTime;
            long timeSec = total / 1000;
            startTime = System.currentTimeMillis();
            if (isVipUser()) {
                if (getPackageName().equals("com.mg.subtitle.google")) {
                    BaseApplication.getInstance().getAppComponent().recordUsageDuration(getApplicationContext(), true, timeSec);
                }
            } else {
                BaseApplication.getInstance().getAppComponent().recordUsageDuration(getApplicationContext(), false, timeSec);
            }
            if (!hasQuota()) {
                showExpiredTips();
                release();
                return;
            }
        }
        // Clearing before posting again keeps at most one pending tick, even if onInitSuccess has
        // already queued one.
        timerHandler.removeMessages(MSG_CHECK_TIMER);
        timerHandler.sendEmptyMessageDelayed(MSG_CHECK_TIMER, 1 * 60 * 1000);
    }

    /**
     * A returned tip closes the input panel and opens the action popup with that text; a destroy
     * only closes the panel.
     */
    public void showPhraseDialog(String sourcelanuage, String tagetlanuage) {
        translateHelper.showInputTipView(getApplicationContext(), sourcelanuage, tagetlanuage, new DownloadView.DownloadListener() {

            @Override
            public void onResult(String tips) {
                translateHelper.hideInputTipView(getApplicationContext());
                translateHelper.showActionPopupView(getApplicationContext(), tips);
            }

            @Override
            public void onDestroy() {
                translateHelper.hideInputTipView(getApplicationContext());
            }
        });
    }

    public SpeedVoiceService() {

    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only an active session's result panels are laid out again, using the current syncTime.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (floatWindow != null && floatWindow.getState() == SpeedFloatWindow.FloatState.TRANSLATE) {
            if(translateHelper != null){
                translateHelper.onConfigurationChanged(getApplicationContext(), syncTime);
            }
        }
    }

    @Override
    public void onCreate() {
        // The helper must exist before initFloatWindow, whose listeners and tips view use it. The
        // observeForever registrations are removed in onDestroy; until then the bus holds
        // references to this service.
        super.onCreate();
        translateHelper = new FloatWindowManager();
        initFloatWindow();
        LiveEventBus.get(AppConstants.speedTypeChange, String.class).observeForever(stopObserver);
        LiveEventBus.get(AppConstants.leancloudConnectError, String.class).observeForever(connectFailedObserver);
        if(eventTracker == null){
            eventTracker = NetworkStateChecker.getInstance(getApplicationContext());
        }
        eventTracker.start();
        // These six local actions go to floatActionReceiver, which is unregistered in onDestroy.
        IntentFilter intentfilter = new IntentFilter("ACTION_AD_CLOSE");
        intentfilter.addAction("ACTION_FLOAT_ALPHA");
        intentfilter.addAction("ACTION_FLOAT_SIZE");
        intentfilter.addAction("ACTION_FLOAT_AUTO_ALIGN");
        intentfilter.addAction("ACTION_FLOAT_AUTO_HIDDE");
        intentfilter.addAction("SPEECH_SWITCH_VALUE_CHANGE");
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        broadcastManager.registerReceiver(floatActionReceiver, intentfilter);

        // 10s后进行环境安全检测
        timerHandler.postDelayed(() -> checkZhongdu() , 10 * 1000);

    }


    /**
     * If SecurityChecker returns an application name, code 8010 is reported with that name;
     * otherwise a vendor mismatch reports 8011. Either case stops the service a minute later.
     * Because that stop is posted to timerHandler, onDestroy's removeCallbacksAndMessages cancels
     * it if the service ends first.
     */
    private void checkZhongdu() {
        // 环境安全检查
        String applicationName = SecurityChecker.getKillerApplicationName(getApplicationContext());
        if(!TextUtils.isEmpty(applicationName)){
            //中毒
            ErrorReporter.getInstance().report(getApplicationContext(), 8010, applicationName);
            timerHandler.postDelayed(() -> stopSelf() , 1 * 60 * 1000);
        }  else if(SecurityChecker.isVendorMismatch(getApplicationContext())){
            ErrorReporter.getInstance().report(getApplicationContext(), 8011, applicationName);
            timerHandler.postDelayed(() -> stopSelf() , 1 * 60 * 1000);
        }
    }

    /**
     * Any post on the speed-type channel ends the current session, whatever its value.
     */
    public Observer<String> stopObserver = value -> release();

    public Observer<String> connectFailedObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            // A connection error matters only during a session: it releases and shows the error
            // panel with from 0.
            if(floatWindow != null && floatWindow.getState() == SpeedFloatWindow.FloatState.TRANSLATE){
                release();
                showErrorTip(getString(R.string.leancode_connect_failed_tips), 0);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
        if(eventTracker != null){
            eventTracker.stop();
        }
        LiveEventBus.get(AppConstants.speedTypeChange, String.class).removeObserver(stopObserver);
        LiveEventBus.get(AppConstants.leancloudConnectError, String.class).removeObserver(connectFailedObserver);
        release();
        timerHandler.removeCallbacksAndMessages(null);
        if (savedResultData != null) {
            savedResultData.removeObserver(savedResultObserver);
            savedResultData = null;
        }
        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).post(false);
        if(broadcastManager != null){
            broadcastManager.unregisterReceiver(floatActionReceiver);
        }
    }

    /**
     * Foreground promotion comes first; if it throws, the service stops and the extras are
     * ignored. Each start overwrites the stored grant. With START_STICKY the system may restart
     * the service with a null intent, in which case the extras are skipped.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (notificationHelper == null) {
                notificationHelper = new ForegroundNotificationHelper(getApplicationContext());
            }
            if (!notificationHelper.isChannelCreated()) {
                notificationHelper.createChannel();
                Logger.error("channel 333");
            }
            // From Android 10 on, the media-projection foreground type is passed explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(this, 102, notificationHelper.buildForegroundNotification(), getCaptureServiceType());
            } else {
                startForeground(102, notificationHelper.buildForegroundNotification());
            }
        }catch (Throwable e){
            e.printStackTrace();
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        if (intent != null) {
            mediaProjectionData = intent.getParcelableExtra("PARAMETER_MEDIAPROJECTION_DATA_STR");
            mediaProjectionCode = intent.getIntExtra("PARAMETER_MEDIAPROJECTION_CODE_STR", 0);
            fromService = intent.getBooleanExtra("PARAMETER_FROM_SERVICE_KEY", false);
        }
        if(fromService){
            timerHandler.postDelayed(() -> {
                startTranslateIfAllowed();
            } , 300);

        }
        return START_STICKY;
    }

    public BroadcastReceiver floatActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
         if ("ACTION_FLOAT_ALPHA".equals(intent.getAction())) {
             if (floatWindow != null) {
                 // The stored value is inverted: 0 gives full opacity 1.0 and 3 gives 0.7.
                 int alphProgress = AppHelper2.getFloatAlpha(getApplicationContext());
                 floatWindow.setAlpha((10 - alphProgress) / 10f);
             }
         }else if ("ACTION_FLOAT_SIZE".equals(intent.getAction())) {
             if (floatWindow != null) {
                 int progress = AppHelper2.getFloatSize(getApplicationContext());
                 // The size value is divided by ten; for example, 12 becomes a scale of 1.2.
                 floatWindow.setScale(progress / 10.0f);
             }
         } else if("ACTION_FLOAT_AUTO_ALIGN".equals(intent.getAction())) {
                if (floatWindow != null) {
                    floatWindow.updateSnapMode();
                }
         } else if("ACTION_FLOAT_AUTO_HIDDE".equals(intent.getAction())){
                Logger.error("===============隐藏");
                if(floatWindow != null){
                    floatWindow.updateAutoHide();
                }
            } else if("SPEECH_SWITCH_VALUE_CHANGE".equals(intent.getAction())){
             KeyValueStore.getInstance(getApplicationContext()).getBoolean("SPEED_AUTO_SPEED_KEY", false);
            }
        }
    };


    /**
     * A chosen code closes the confirm panel and opens the action popup; a destroy only closes it.
     * FloatErrorCallbacks.onDownloadAgain passes the speed-mode source language here.
     */
    public void showLanguagePicker( String targetLanguage) {
        translateHelper.showConfirmView(getApplicationContext(), targetLanguage, new ModelDownloadView.ModelDownloadListener() {
            @Override
            public void onResult(String code) {
                translateHelper.hideConfirmView(getApplicationContext());
                translateHelper.showActionPopupView(getApplicationContext(), code);
            }

            @Override
            public void onDestroy() {
                translateHelper.hideConfirmView(getApplicationContext());
            }
        });
    }

    /**
     * Only hides views. The speed control, timer and usage record are left to release, which
     * onDestroy calls after this method.
     */
    public void releaseResources() {
        if (translateHelper != null) {
            translateHelper.hideToolbarView(getApplicationContext());
            translateHelper.hideCloseButton(getApplicationContext());
            translateHelper.hideBubbleView(getApplicationContext());
            translateHelper.hideCropResultView(getApplicationContext());
            translateHelper.removeSpeedResultView(getApplicationContext());
            translateHelper.hideMaskView(getApplicationContext());
        }
        if(floatWindow != null){
            floatWindow.dismiss();
        }
    }


    public int getCaptureServiceType() {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
    }


    /**
     * VIP users of the two listed package names always have quota. VIP users of one other package
     * need positive remaining VIP time, and VIP users of any other package get false because
     * leftTime stays 0. Non-VIP users need positive non-VIP remaining time.
     */
    public boolean hasQuota() {
        if (isVipUser()) {
            if (getPackageName().equals("com.subtitle.google") || getPackageName().equals("com.subtitle.voice")) {
                return true;
            }
            long leftTime = 0L;
            if (getPackageName().equals("com.mg.subtitle.google")) {
                leftTime = BaseApplication.getInstance().getAppComponent().getRemainingTime(getApplicationContext(), true);
            }
            if(leftTime > 0){
                return true;
            }
            return false;
        } else {
            long isLeftTime = BaseApplication.getInstance().getAppComponent().getRemainingTime(getApplicationContext(), false);
            if (isLeftTime > 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * VIP status comes from the current speed control's flag, 1 or 7. With no speed control the
     * user counts as non-VIP, which changes how release and onTimerTick bill usage.
     */
    public boolean isVipUser() {
        return TranslationManager.getInstance(getApplicationContext()).getSpeedControl() != null &&  (TranslationManager.getInstance(getApplicationContext()).getSpeedControl().getFlag() == 1 || TranslationManager.getInstance(getApplicationContext()).getSpeedControl().getFlag() == 7);
    }

    private LiveData<Long> savedResultData;

    /**
     * Keeps syncTime current for result views and configuration changes.
     */
    private final Observer<Long> savedResultObserver = aLong -> syncTime = aLong;

    /**
     * Runs only when auto-save is on (default true). It swaps observation to a new LiveData from
     * TranslateRepository.addClassify for the current scale mode, removing the previous observer
     * first so each session has one. The swap is posted to the main handler because observeForever
     * must run on the main thread.
     */
    public void observeSavedResult() {
        boolean saveState = KeyValueStore.getInstance(getApplicationContext()).getBoolean("AUTO_SAVE_RESULT_KEY", true);
        if(saveState){
            timerHandler.post(() -> {
                if (savedResultData != null) {
                    savedResultData.removeObserver(savedResultObserver);
                }
                savedResultData = TranslateRepository.getInstance(getApplicationContext()).addClassify(ScaleConstants.CURRENT_SCALE_MODE);
                savedResultData.observeForever(savedResultObserver);
            });
        }
    }

    /**
     * Every error panel first resets the button to DEFAULT and gets a new FloatErrorCallbacks
     * whose handlers act on this service.
     */
    public void showErrorTip(String error , int from) {
        if(floatWindow != null){
            floatWindow.setState(SpeedFloatWindow.FloatState.DEFAULT);
        }
        translateHelper.showProgressView(getApplicationContext(), error, from, new FloatErrorCallbacks(this));
    }


    public void onFloatPositionChanged() {
        translateHelper.showCloseButton(getApplicationContext());
    }

    public void initFloatWindow() {
        //悬浮窗位置
        // 以下为悬浮窗的设置
        int initialX = KeyValueStore.getInstance(getApplicationContext()).getInt(AppConstants.floatXPositionKey, -1);
        int initialY = KeyValueStore.getInstance(getApplicationContext()).getInt(AppConstants.floatYPositionKey, -1);
        // A missing X or Y (-1) puts the button at the screen's first size value and half its
        // second; for example, 1080 by 2400 gives (1080, 1200).
        if (initialX == -1 || initialY == -1) {
            //Get default position from ScreenUtils
            int[] initialPosition = ScreenUtils.getScreenSize(getApplicationContext());
            initialX = initialPosition[0];
            initialY = initialPosition[1]/2;
        }

        // 透明度范围：0-1
        int floatAlpha = AppHelper2.getFloatAlpha(getApplicationContext());
        float float_alpha = ((10 - floatAlpha) / 10f);
        // 是否自动贴边
        boolean isFloatTiebian = AppHelper2.isFloatTiebian(getApplicationContext());
        // The same float_width pixel value sets both width and height, so the button is square.
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.float_width);

        SpeedFloatWindow.Builder builder = new SpeedFloatWindow.Builder(getApplicationContext())
                .setSnapToEdge(isFloatTiebian)  // 启用边缘吸附
                .setDismissible(false)
                .setTouchEnabled(true) // 启用触摸事件
                .setWidthDp(dimensionPixelOffset)
                .setHeightDp(dimensionPixelOffset)  // 设置高度
                .setAlpha(float_alpha);

        floatWindow = builder.setInitialPosition(initialX, initialY).build();
        floatWindow.show();
        // Pairs with the false posted in onDestroy.
        LiveEventBus.get(AppConstants.floatViewStateChange, Boolean.class).post(true);
            // 设置事件监听器
        floatWindow.setListener(new SpeedFloatWindow.FloatEventListener() {

                @Override
                public void onClick() {
                    // A click during a session stops it. Otherwise any stale result view is
                    // removed, and the same gating as a service-initiated start applies.
                    if(floatWindow != null && floatWindow.getState() == SpeedFloatWindow.FloatState.TRANSLATE){
                        release();
                        return;
                    }
                    if(floatWindow != null && floatWindow.getState() != SpeedFloatWindow.FloatState.TRANSLATE){
                        if(translateHelper.getSpeedResultView() != null){
                            translateHelper.removeSpeedResultView(getApplicationContext());
                        }
                    }
                    startTranslateIfAllowed();
                }

                @Override
                public void onDoubleClick() {

                }

                // Closing dismisses the window and stops the service; onDestroy then calls
                // release, which bills usage if a session was live.
                @Override
                public void onClose() {
                    // 处理关闭事件
                    floatWindow.dismiss();
                    translateHelper.hideCloseButton(getApplicationContext());
                    translateHelper.removeSpeedResultView(getApplicationContext());
                    stopSelf();
                }

                @Override
                public void onMove(int x, int y, boolean isBlock) {
                    onFloatPositionChanged();
                }

                @Override
                public void onTouchUp() {
                    translateHelper.hideCloseButton(getApplicationContext());

                }

                @Override
                public void onLongPress() {
                    bindFloatCallbacks();
                }
            });


        // The first-run tip is shown once; storing false keeps it from showing again.
        boolean firstTips = KeyValueStore.getInstance(getApplicationContext()).getBoolean("SPEED_TIPS_FIRST", true);
        if(firstTips){
            translateHelper.showTipsView(getApplicationContext() , getString(R.string.translation_new_tips));
            KeyValueStore.getInstance(getApplicationContext()).putBoolean("SPEED_TIPS_FIRST", false);
        }
    }


    /**
     * Opens the language switch panel with the passed flag and indices. onTip shows the action
     * popup for a code, and close hides the panel.
     */
    public void applyFloatSettings(boolean zidopnken, int sourceIndex, int targetIndex) {
        translateHelper.showSwitchView(getApplicationContext(), zidopnken, sourceIndex, targetIndex, new LanguageSelectPopup.LanguageSelectCallback() {
            @Override
            public void onTip(String code) {
                translateHelper.showActionPopupView(getApplicationContext(), code);
            }

            @Override
            public void close() {
                translateHelper.hideSwitchView(getApplicationContext());
            }
        });
    }

    /**
     * Gates click and service-initiated starts. It returns silently until AppHelper2's interval
     * has elapsed. For source 2 without a grant, it zeroes lastCheckTime and hands off to
     * TranslationUtil. Without quota it shows the expiry tip. Only when every check passes does
     * the button enter TRANSLATE before startCapture runs.
     */
    public void startTranslateIfAllowed() {
        boolean canTranslate = AppHelper2.isIntervalElapsed();
        if(!canTranslate){
            return;
        }
        int source = KeyValueStore.getInstance(getApplicationContext()).getInt("SPEED_SOURCE_VALUE", 2);
        if(source == 2 && (mediaProjectionCode == 0 || mediaProjectionData == null)){
            AppHelper2.lastCheckTime = 0;
            TranslationUtil.startTranslationByService(getApplicationContext(), ScaleConstants.CURRENT_SCALE_MODE);
            return;
        }
        if (!hasQuota()) {
            showExpiredTips();
            return;
        }
        if (floatWindow != null){
            floatWindow.setState(SpeedFloatWindow.FloatState.TRANSLATE);
        }
        boolean hasau = (source == 2);
        startCapture(hasau);
    }

}
