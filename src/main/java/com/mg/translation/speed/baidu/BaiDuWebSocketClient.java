/*
 * Three threads share this state. The socket's callback thread only posts messages to mHandler.
 * The main-looper handler parses results, sets mIsRun and starts recording. SendVoiceService's
 * recording thread writes audio straight onto the socket. mIsRun decides which errors reach the
 * listener, and each connectWebSocketClient call builds a new socket.
 */
package com.mg.translation.speed.baidu;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mg.base.JsonUtils;
import com.mg.base.Logger;
import com.mg.base.vo.SpeedVoiceVO;
import com.mg.translation.R;
import com.mg.translation.speed.base.SendVoiceService;
import com.mg.translation.speed.base.SpeedServiceListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.vo.BaiDuResult;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.speed.vosk.VoskSpeedConstant;

import java.net.URI;
import java.util.UUID;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Client of Baidu's realtime speech translation socket. On open it sends the START message
 * (languages, app id and key, sample rate); when the server confirms, recording starts and the
 * audio goes out as binary frames. Each result carries the recognised text and its translation,
 * so segments need no further translation. A normal close sends FINISH first. Socket callbacks
 * are posted to the main thread before the listener hears of them.
 */
public class BaiDuWebSocketClient {
    /**
     * Message codes that carry socket events to mHandler.
     */
    public static final int InitSuccess = 1;
    public static final int ReceiveMessage = 2;
    public static final int Close = 3;
    public static final int Error = 4;

    private final Context mContext;
    private final URI mServerUri;
    private final MediaProjection mMediaProjection;
    private final String mFromKey;
    private final String mToKey;
    private final SpeedVoiceVO mSpeedVoiceVO;
    private final WebSocketClientListen mWebSocketClientListen;
    private WebSocketClient mWebSocketClient;
    private SendVoiceService mSendVoiceService;
    /**
     * Set when the socket opens; cleared by normalClose or by a server error code. Error messages
     * reach the listener only while it is true.
     */
    private boolean mIsRun;

    /**
     * Runs on the main looper, so onServerMessage and every listener callback run on the main
     * thread whichever thread raised the event.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case InitSuccess:
                    mIsRun = true;
                    break;
                case ReceiveMessage:
                    onServerMessage((String) msg.obj);
                    break;
                case Close:
                    // Every close is reported, whether the server closed or normalClose or stop
                    // did.
                    if (mWebSocketClientListen != null) {
                        mWebSocketClientListen.disConnect();
                    }
                    break;
                case Error:
                    // Errors that arrive before the open has been handled, or after the session
                    // has ended, are dropped.
                    if (mIsRun && mWebSocketClientListen != null) {
                        mWebSocketClientListen.onError(-1, (String) msg.obj);
                    }
                    break;
            }
        }
    };

    public BaiDuWebSocketClient(Context context, URI serverUri, MediaProjection mediaProjection, String fromKey, String toKey,
                                SpeedVoiceVO speedVoiceVO, WebSocketClientListen webSocketClientListen) {
        mContext = context;
        mServerUri = serverUri;
        mMediaProjection = mediaProjection;
        mFromKey = fromKey;
        mToKey = toKey;
        mSpeedVoiceVO = speedVoiceVO;
        mWebSocketClientListen = webSocketClientListen;
    }

    /**
     * Connects and blocks the calling thread until the handshake is done or failed.
     */
    public void connectWebSocketClient() {
        mWebSocketClient = new WebSocketClient(mServerUri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Logger.error("BaiDu connected " + handshakedata.getHttpStatus() + " " + handshakedata.getHttpStatusMessage());
                // START has to go out first; recording begins only after the server answers
                // STARTED.
                send(getStartMessage());
                mHandler.sendEmptyMessage(InitSuccess);
            }

            @Override
            public void onMessage(String message) {
                mHandler.sendMessage(mHandler.obtainMessage(ReceiveMessage, message));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Logger.error("BaiDu disconnected " + code + " " + reason);
                mHandler.sendEmptyMessage(Close);
            }

            @Override
            public void onError(Exception ex) {
                Logger.error("BaiDu error: " + ex.getMessage());
                mHandler.sendMessage(mHandler.obtainMessage(Error, ex.getMessage()));
            }
        };
        try {
            mWebSocketClient.connectBlocking();
        } catch (InterruptedException e) {
            // At this point mIsRun is normally still false, so this error reaches the listener
            // only if the open was already handled.
            mHandler.sendMessage(mHandler.obtainMessage(Error, e.getMessage()));
        }
    }

    private String getStartMessage() {
        JsonObject start = new JsonObject();
        start.addProperty("type", "START");
        start.addProperty("from", mFromKey);
        start.addProperty("to", mToKey);
        start.addProperty("app_id", mSpeedVoiceVO.getAppId());
        start.addProperty("app_key", mSpeedVoiceVO.getAppKey());
        // Uses the same constant SendVoiceService records at, so the declared rate and the actual
        // rate match.
        start.addProperty("sampling_rate", VoskSpeedConstant.AUDIO_RATE);
        start.addProperty("return_target_tts", false);
        start.addProperty("user_sn", UUID.randomUUID().toString());
        return start.toString();
    }

    private void onServerMessage(String message) {
        // Messages that do not parse are ignored.
        BaiDuResult result = JsonUtils.fromJson(message, BaiDuResult.class);
        if (result == null) {
            return;
        }
        // Any nonzero code ends the session. mIsRun is cleared before stop so that errors raised
        // during shutdown are dropped, and stop blocks this main-thread handler until the socket
        // has closed. The listener gets the code, and the message is the resource text with the
        // code appended.
        if (result.getCode() != 0) {
            mIsRun = false;
            stop();
            if (mWebSocketClientListen != null) {
                mWebSocketClientListen.onError(result.getCode(), mContext.getString(R.string.speed_ocr_error_str) + result.getCode());
            }
            return;
        }
        BaiDuResult.BaiDuData data = result.getData();
        if (data == null) {
            return;
        }
        // Audio is recorded only after the server confirms the start; connectSuccess follows right
        // after recording is set up.
        if ("STARTED".equals(data.getStatus())) {
            sendRecordData();
            if (mWebSocketClientListen != null) {
                mWebSocketClientListen.connectSuccess();
            }
        } else if ("TRN".equals(data.getStatus()) && data.getResult() != null) {
            BaiDuResult.BaiDuSentence sentence = data.getResult();
            SpeedResultVO speedResultVO = new SpeedResultVO();
            speedResultVO.setSource(sentence.getAsr());
            speedResultVO.setTranslate(sentence.getTranslation());
            speedResultVO.setEnd("FIN".equals(sentence.getType()));
            speedResultVO.setUniquely(sentence.getSn());
            if (mWebSocketClientListen != null) {
                mWebSocketClientListen.onContent(speedResultVO);
            }
        }
    }

    private void sendRecordData() {
        // Engine flag 2 makes SendVoiceService cut 160 ms slices of AUDIO_RATE/1000*160*2 bytes.
        mSendVoiceService = new SendVoiceService(mContext, mMediaProjection, 2);
        mSendVoiceService.initAudioRecord(new SpeedServiceListener() {
            @Override
            public void initAudioRecordSuccess() {
                if (mSendVoiceService != null) {
                    mSendVoiceService.startListening();
                }
            }

            @Override
            public void onSendMessage(byte[] data) {
                // Runs on the recording thread; slices are dropped while the socket is not open,
                // for example after a close.
                if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
                    mWebSocketClient.send(data);
                }
            }

            @Override
            public void onServiceError(String message) {
                // Recording failures go through the handler and so obey the mIsRun check.
                mHandler.sendMessage(mHandler.obtainMessage(Error, message));
            }
        });
    }

    private void stopRecording() {
        if (mSendVoiceService != null) {
            mSendVoiceService.stopRecognizerThread();
            mSendVoiceService = null;
        }
    }

    /**
     * Ends the session the polite way: recording stops, FINISH is sent and the socket closes
     * normally.
     */
    public void normalClose() {
        // mIsRun is cleared first so that errors raised while shutting down are not reported.
        mIsRun = false;
        stopRecording();
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            // FINISH is sent before the close frame and only while the socket is open.
            mWebSocketClient.send("{\"type\":\"FINISH\"}");
            mWebSocketClient.close(CloseFrame.NORMAL);
        }
    }

    /**
     * Stops recording and closes the socket at once.
     */
    public void stop() {
        stopRecording();
        // If the socket was never created, stopping the recording is all that happens.
        if (mWebSocketClient == null) {
            return;
        }
        try {
            mWebSocketClient.closeBlocking();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
