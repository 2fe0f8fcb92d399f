/*
 * Streams captured audio to a speech-recognition WebSocket server and turns its JSON replies into
 * SpeedResultVO updates for a listener. connectWebSocketClient opens the socket and blocks until
 * the handshake ends. Every socket callback is forwarded as a Message to mHandler on the main
 * looper, so listener calls and state changes run on the main thread. When the server replies with
 * error code 0 and action "started", sendRecordData starts a SendVoiceService whose audio bytes go
 * back out through sendMessage(byte[]). A nonzero error code or an "error" action calls stop,
 * which halts recording and closes the socket.
 */
package com.mg.translation.speed.mango;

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
import com.mg.translation.speed.vo.MangoResult;
import com.mg.translation.speed.vo.SpeedResultVO;

import java.net.URI;
import java.util.List;

import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class MangoWebSocketClient {

    private URI mServerUri;

    private WebSocketClient mWebSocketClient;

    private WebSocketClientListen mWebSocketClientListen;


    private MediaProjection mMediaProjection;

    private Context mContext;

    private SpeedResultVO mSpeedResultVO;

    /**
     * Set true once the socket opens and set false on server-reported errors. While it is false,
     * Error messages are dropped instead of reaching the listener. stop does not reset it.
     */
    private boolean mIsRun;

    /**
     * Created anew each time the server sends "started"; stop halts its recognizer thread.
     */
    private SendVoiceService mSendVoiceService;


    /**
     * Message codes for mHandler. Each socket callback posts one of these so that the handling
     * runs on the main looper rather than on the socket's thread.
     */
    public static final int InitSuccess = 1;
    public static final int ReceiveMessage = 2;
    public static final int Close = 3;
    public static final int Error = 4;


    /**
     * Only stores the arguments; no connection is made until connectWebSocketClient is called.
     */
    public MangoWebSocketClient(Context context, URI serverUri, MediaProjection mediaProjection, WebSocketClientListen webSocketClientListen) {
        mServerUri = serverUri;
        mWebSocketClientListen = webSocketClientListen;
        mContext = context;
        mMediaProjection = mediaProjection;

        Logger.error("初始化 MangoWebSocketClient\t" + Process.myPid());

    }


    /**
     * Builds a new client on each call, replacing any previous reference, and blocks the calling
     * thread until the handshake completes or fails.
     */
    public void connectWebSocketClient() {
        mWebSocketClient = new WebSocketClient(mServerUri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Logger.error("Connected\t" + Process.myPid() + "\thandshakedata.getHttpStatus()：" + handshakedata.getHttpStatus() + "\t" + handshakedata.getHttpStatusMessage());
                // Only marks the session as running; audio is not sent yet, because recording
                // waits for the server's "started" action.
                mHandler.sendEmptyMessage(InitSuccess);
            }

            @Override
            public void onMessage(String message) {
                Logger.error("received: " + message);
                Message msg = mHandler.obtainMessage();
                msg.what = ReceiveMessage;
                msg.obj = message;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Logger.error("Disconnected   reason:" + reason + "\tremote:" + remote + "\t" + Process.myPid());

                mHandler.sendEmptyMessage(Close);
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                Logger.error("错误：" + ex.getMessage());
                Message msg = mHandler.obtainMessage(Error, ex.getMessage());
                mHandler.sendMessage(msg);
            }

            @Override
            protected void onSetSSLParameters(SSLParameters sslParameters) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        super.onSetSSLParameters(sslParameters);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        };

        try {
            mWebSocketClient.connectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
            Logger.error("connect错误：" + e.getMessage());

            // An interrupted connect is reported like a socket error, but the listener only hears
            // of it if mIsRun is already true.
            Message msg = mHandler.obtainMessage(Error, e.getMessage());
            mHandler.sendMessage(msg);
        }
    }


    /**
     * Runs on the main looper, so every listener call and every write to mIsRun and mSpeedResultVO
     * happens on the main thread, whichever socket thread produced the event.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case InitSuccess:   //建立连接成功
                    mIsRun = true;
                    Logger.error("connectSuccess   发送开始帧" + "\t" + Process.myPid());
                    break;

                case ReceiveMessage:   //接收到服务端返回数据

                    String message = (String) msg.obj;
                    // A reply that does not parse yields null, and the message is ignored.
                    MangoResult mangoResult = JsonUtils.fromJson(message, MangoResult.class);
                    if (mangoResult == null) {
                        return;
                    }

                    int errorCode = mangoResult.getErrorCode();
                    // Actions are examined only when errorCode is 0; any other code ends the
                    // session in the else branch below.
                    if (errorCode == 0) {
                        if (mangoResult.getAction().equals("started")) {
                            sendRecordData();
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.connectSuccess();
                            }
                        } else if (mangoResult.getAction().equals("error")) {
                            // In this branch errorCode is always 0, so the text ends in "0" and
                            // the listener receives code 0.
                            String errorMessage = mContext.getString(R.string.speed_ocr_error_str) + errorCode;
                            mIsRun = false;
                            stop();
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.onError(errorCode, errorMessage);
                            }

                        } else if (mangoResult.getAction().equals("recognition")) {
                            //此时 result值是一个数组
                            Logger.error("====message:" + message);
                            // Only the first entry of the result array is used; a missing or empty
                            // array drops the message.
                            List<MangoResult.MangoData> mangoData = mangoResult.getResult();
                            if (mangoData == null || mangoData.size() == 0) {
                                return;
                            }
                            MangoResult.MangoData mangoDataFrist = mangoData.get(0);

                            MangoResult.MangoDataSt st = mangoDataFrist.getSt();

                            // A new object is made per message, so the listener receives a
                            // distinct instance each time.
                            mSpeedResultVO = new SpeedResultVO();
                            // Type 0 is sent with end true, marking a finished sentence. Any other
                            // type is sent as not ended. Both cases set needTranslate.
                            if (st.getType() == 0) {
                                mSpeedResultVO.setSource(st.getSentence());
                                mSpeedResultVO.setNeedTranslate(true);
                                mSpeedResultVO.setEnd(true);

                            } else {
                                mSpeedResultVO.setSource(st.getSentence());
                                mSpeedResultVO.setNeedTranslate(true);
                                mSpeedResultVO.setEnd(false);
                            }
                            // The segment id becomes the identity key, e.g. segId 7 gives "7".
                            // Results for the same segment are therefore equal under
                            // SpeedResultVO.equals.
                            mSpeedResultVO.setUniquely(mangoDataFrist.getSegId() + "");
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.onContent(mSpeedResultVO);
                            }

                        }
                    } else {
                        // Clearing mIsRun before stop means any Error message queued while the
                        // socket closes is dropped, so the listener sees only this error.
                        mIsRun = false;
                        String errorMessage = mContext.getString(R.string.speed_ocr_error_str) + errorCode;
                        stop();
                        if (mWebSocketClientListen != null) {
                            mWebSocketClientListen.onError(errorCode, errorMessage);
                        }
                    }

                    break;
                case Close:   //连接断开
                    // disConnect is reported for every close, including closes started by stop.
                    if (mWebSocketClientListen != null) {
                        mWebSocketClientListen.disConnect();
                    }

                    break;
                case Error:  //错误信息
                    String errorStr = (String) msg.obj;
                    // Errors that arrive before the socket opened, or after a server-reported
                    // error, are dropped.
                    if (mIsRun) {
                        if (mWebSocketClientListen != null) {
                            mWebSocketClientListen.onError(-1, errorStr);
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Lets other threads report an error. It is queued to the main looper and passes the same
     * mIsRun check.
     */
    public void onErrorMessage(String errorStr) {

        Message msg = mHandler.obtainMessage(Error, errorStr);
        mHandler.sendMessage(msg);
    }


    /**
     * 发送文本帧
     */
    public void sendMessage(String message) {
        // The frame is silently dropped when no client exists or the socket is not open.
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        mWebSocketClient.send(message);
    }

    /**
     * 发送录音音频帧
     */
    public void sendMessage(byte[] data) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        mWebSocketClient.send(data);
    }


    /**
     * Recording starts only after initAudioRecord reports success. Each captured chunk is sent as
     * a binary frame, and capture errors go through onErrorMessage.
     */
    public void sendRecordData() {
        mSendVoiceService = new SendVoiceService(mContext, mMediaProjection, 4);
        mSendVoiceService.initAudioRecord(new SpeedServiceListener() {


            @Override
            public void initAudioRecordSuccess() {
                if (mSendVoiceService != null) {
                    mSendVoiceService.startListening();
                }
            }

            @Override
            public void onSendMessage(byte[] bytes) {
                MangoWebSocketClient.this.sendMessage(bytes);
            }

            @Override
            public void onServiceError(String errorMessage) {
                onErrorMessage(errorMessage);
            }


        });
    }


    /**
     * 停止录音，停止语音识别
     */
    public void stop() {
        // Recording is stopped even when no socket was ever created.
        if (mSendVoiceService != null) {
            mSendVoiceService.stopRecognizerThread();
        }
        if (mWebSocketClient == null) {
            return;
        }
        try {
            // Drops the connection at once, then waits for the close to finish. Any exception,
            // including an interrupted wait, is only printed.
            mWebSocketClient.closeConnection(100, "");
            mWebSocketClient.closeBlocking();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
