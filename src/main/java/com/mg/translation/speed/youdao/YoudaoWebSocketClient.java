/*
 * Streams captured audio to a speech translation server over a WebSocket and turns the server's
 * JSON replies into SpeedResultVO updates for a WebSocketClientListen. connectWebSocketClient
 * opens the socket. Its callbacks run on the socket library's thread and only post Handler
 * messages, so all JSON parsing, state changes and listener calls happen on the main looper. When
 * the server answers with the "started" action, sendRecordData starts a SendVoiceService whose
 * audio chunks go out as binary frames. A nonzero errorCode or an "error" action calls stop, which
 * ends recording and closes the socket, and then the listener is told of the error.
 */
package com.mg.translation.speed.youdao;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import androidx.annotation.NonNull;

import com.mg.base.JsonUtils;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.speed.base.SendVoiceService;
import com.mg.translation.speed.base.SpeedServiceListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.speed.vo.YouDaoResult;

import java.net.URI;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class YoudaoWebSocketClient {
    private URI mServerUri;
    private WebSocketClient mWebSocketClient;
    /**
     * Passed unchanged to each SendVoiceService that sendRecordData creates.
     */
    private MediaProjection mMediaProjection;
    private WebSocketClientListen mWebSocketClientListen;
    private Context mContext;
    /**
     * Replaced by a new object for every recognition reply, so an object a listener already holds
     * is not changed by later replies.
     */
    private SpeedResultVO mSpeedResultVO;

    /**
     * Handler message codes; the socket callbacks post these so the matching case in mHandler runs
     * on the main thread.
     */
    public static final int InitSuccess = 1;
    public static final int ReceiveMessage = 2;
    public static final int Close = 3;
    public static final int Error = 4;
    private SendVoiceService mSendVoiceService;
    /**
     * Becomes true when the main thread handles the open event and turns false when an error reply
     * arrives; while it is false, Error messages are not passed to the listener.
     */
    private boolean mIsRun;
    /**
     * Bound to the main looper, so handleMessage runs on the main thread in the order messages
     * were posted, whichever thread posted them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case InitSuccess:
                    mIsRun = true;
                    Logger.error("connectSuccess   发送开始帧\t"+ Process.myPid());
                    break;
                case ReceiveMessage:
                    String responseStr = (String) msg.obj;
                    // If fromJson returns null, the reply is dropped without notifying the
                    // listener.
                    YouDaoResult result = JsonUtils.fromJson(responseStr, YouDaoResult.class);
                    if (result != null) {
                        int errorCode = result.getErrorCode();
                        if (errorCode == 0) {
                            // With errorCode 0 the action picks the case: "started" begins audio
                            // capture, "error" shuts down and "recognition" carries text; any
                            // other action is ignored.
                            if (result.getAction().equals("started")) {
                                sendRecordData();
                                if (mWebSocketClientListen != null) {
                                    mWebSocketClientListen.connectSuccess();
                                }
                            } else if (result.getAction().equals("error")) {
                                // This branch is only reached with errorCode 0, so the message is
                                // the resource string followed by "0".
                                String message = mContext.getString(R.string.speed_ocr_error_str) + errorCode;
                                mIsRun = false;
                                stop();
                                if (mWebSocketClientListen != null) {
                                    mWebSocketClientListen.onError(errorCode, message);
                                }
                            } else if (result.getAction().equals("recognition")) {
                                YouDaoResult.YouDaoData youDaoData = result.getResult();
                                if (youDaoData != null) {
                                    mSpeedResultVO = new SpeedResultVO();
                                    // Both branches copy the same source and translated text; only
                                    // the end flag differs, true for a final result and false for
                                    // a partial one.
                                    if (!youDaoData.isPartial()) {
                                        mSpeedResultVO.setSource(youDaoData.getContext());
                                        mSpeedResultVO.setTranslate(youDaoData.getTranContent());
                                        mSpeedResultVO.setEnd(true);
                                    } else {
                                        mSpeedResultVO.setSource(youDaoData.getContext());
                                        mSpeedResultVO.setTranslate(youDaoData.getTranContent());
                                        mSpeedResultVO.setEnd(false);
                                    }
                                    if (mWebSocketClientListen != null) {
                                        mWebSocketClientListen.onContent(mSpeedResultVO);
                                    }
                                }
                            }
                        } else {
                            // A nonzero code stops the session and is reported both as the number
                            // and appended to the text; for a code of 5 the message is the
                            // resource string followed by "5".
                            mIsRun = false;
                            String message = mContext.getString(R.string.speed_ocr_error_str) + errorCode;
                            stop();
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.onError(errorCode, message);
                            }
                        }
                    }
                    break;
                case Close:
                    // Forwarded whatever mIsRun is, unlike Error messages.
                    if (mWebSocketClientListen != null) {
                        mWebSocketClientListen.disConnect();
                    }
                    break;
                case Error:
                    String error = (String) msg.obj;
                    // Errors that arrive before the socket opens, or after an error reply cleared
                    // mIsRun, are dropped; the code passed is always -1.
                    if (mIsRun && mWebSocketClientListen != null) {
                        mWebSocketClientListen.onError(-1, error);
                    }
                    break;
            }
        }
    };

    /**
     * 构造方法
     * @param serverUri 服务器 URI
     * @param mediaProjection 传给录音服务的 MediaProjection
     */
    public YoudaoWebSocketClient(Context context, URI serverUri, MediaProjection mediaProjection, WebSocketClientListen webSocketClientListen) {
        // Only stores its arguments; no connection is made until connectWebSocketClient is called.
        this.mServerUri = serverUri;
        mWebSocketClientListen = webSocketClientListen;
        mContext = context;
        mMediaProjection = mediaProjection;
        Logger.error("初始化 YoudaoWebSocketClient\t"+Process.myPid());

    }

    /**
     * 连接到 WebSocket 服务器
     *
     */
    public void connectWebSocketClient() {
        // Each call builds a fresh client for mServerUri and overwrites the previous reference.
        mWebSocketClient = new WebSocketClient(mServerUri) {

            @Override
            public void onOpen(ServerHandshake handshakedata) {

                Logger.error("Connected\t"+ Process.myPid() +"\thandshakedata.getHttpStatus()："+ handshakedata.getHttpStatus() +"\t"+ handshakedata.getHttpStatusMessage());
                // Only posts a message; mIsRun becomes true when the main thread handles it, and
                // audio still waits for the server's "started" reply.
                mHandler.sendEmptyMessage(InitSuccess);
            }

            @Override
            public void onMessage(String message) {

                Logger.error("received: " + message);
                Message msg = mHandler.obtainMessage(ReceiveMessage, message);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {

                Logger.error("Disconnected   reason:" + reason +"\tremote:"+remote+"\t"+ Process.myPid());
                mHandler.sendEmptyMessage(Close);
            }

            @Override
            public void onError(Exception ex) {

                ex.printStackTrace();
                Logger.error("错误：" + ex.getMessage());
                // The exception message may be null, in which case the listener receives null
                // text.
                Message msg = mHandler.obtainMessage(Error, ex.getMessage());
                mHandler.sendMessage(msg);
            }

            @Override
            protected void onSetSSLParameters(SSLParameters sslParameters) {

                try {
                    // Below API level N the superclass setup is not run; any exception from it is
                    // printed and ignored so the connection attempt goes on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        super.onSetSSLParameters(sslParameters);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        doConnect();
    }

    private void doConnect() {

        try {
            // Blocks the calling thread until the connection attempt ends; only an interrupt is
            // caught here, and it is routed through the same Error message as socket errors.
            mWebSocketClient.connectBlocking();
        } catch (InterruptedException e) {

            e.printStackTrace();
            Logger.error("connect错误：" + e.getMessage());
            Message msg = mHandler.obtainMessage(Error, e.getMessage());
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 处理错误消息
     */
    public void onErrorMessage(String message) {

        // Called from the recording service's error callback; going through the Handler means the
        // mIsRun check applies.
        Message msg = mHandler.obtainMessage(Error, message);
        mHandler.sendMessage(msg);
    }

    /**
     * 发送消息到服务器
     */
    public void sendMessage(String message) {

        // Has no effect when no client exists or the socket is not open, as before connecting or
        // after stop.
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            mWebSocketClient.send(message);
        }
    }

    /**
     * 启动录音服务，就绪后开始发送音频数据
     */
    public void sendRecordData() {
        // Runs on the "started" reply; each call creates a new service and stores it in the field.
        mSendVoiceService = new SendVoiceService(mContext, mMediaProjection,3);
        mSendVoiceService.initAudioRecord(new SpeedServiceListener() {
            @Override
            public void initAudioRecordSuccess() {
                if(mSendVoiceService != null){
                    // Recording starts only after the service reports that its audio source is
                    // ready.
                    mSendVoiceService.startListening();
                }
            }

            @Override
            public void onSendMessage(byte[] messages) {
                // Each audio chunk becomes one binary frame through the byte[] overload.
                sendMessage(messages);
            }

            @Override
            public void onServiceError(String message) {
                onErrorMessage(message);
            }
        });
    }

    /**
     * 停止录音服务，并关闭 WebSocket 连接
     */
    public void stop() {
        // Recording stops first so no more chunks are offered to the closing socket; sendMessage
        // would drop them anyway once the socket is not open.
        if (mSendVoiceService != null) {
            mSendVoiceService.stopRecognizerThread();
        }
        if (mWebSocketClient == null) {
            return;
        }
        try {
            // closeConnection ends the connection at once and closeBlocking then waits for the
            // close to finish; exceptions from either are printed and ignored.
            mWebSocketClient.closeConnection(100, "");
            mWebSocketClient.closeBlocking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送字节数组消息
     */
    public void sendMessage(byte[] message) {
        // Same open-socket check as the String overload.
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            mWebSocketClient.send(message);
        }
    }
}
