/*
 * Runs offline Vosk speech recognition on captured audio and reports partial and final transcripts
 * to a WebSocketClientListen. initRecognizer loads the model for the source language, and then
 * sendRecordData starts a RecognizerThread and a SendVoiceService whose audio chunks are copied
 * into mAudioQueue. The thread takes chunks, feeds them to the Recognizer under the instance lock,
 * and posts the JSON results to a Handler on the main looper. That handler turns them into
 * SpeedResultVO objects that share one id per utterance. stop sets isClose, halts capture and the
 * thread, then frees the recognizer and model under the same lock.
 */
package com.mg.translation.speed.vosk;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.speed.base.SendVoiceService;
import com.mg.translation.speed.base.SpeedConstant;
import com.mg.translation.speed.base.SpeedServiceListener;
import com.mg.translation.speed.base.WebSocketClientListen;
import com.mg.translation.speed.vo.SpeedResultVO;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;
import org.vosk.Model;
import org.vosk.Recognizer;

public class VoskSocketClient {


    /**
     * Message codes for mHandler: InitSuccess enables error forwarding, ReceiveMessage carries
     * partial JSON, ReceiveMessage_END carries final JSON, Close triggers disConnect, and Error
     * carries a text message.
     */
    public static final int InitSuccess = 1;
    public static final int ReceiveMessage = 2;
    public static final int Close = 3;
    public static final int Error = 4;

    public static final int ReceiveMessage_END = 5;

    private WebSocketClientListen mWebSocketClientListen;

    private String mSrcLanguage, mToLanguage;

    private Context mContext;

    private MediaProjection mMediaProjection;

    public VoskSocketClient(Context context, MediaProjection mediaProjection, String srcLanguage, String toLanguage, WebSocketClientListen webSocketClientListen) {
        mWebSocketClientListen = webSocketClientListen;
        mSrcLanguage = srcLanguage;
        mToLanguage = toLanguage;
        mContext = context;
        mMediaProjection = mediaProjection;
        Logger.error("初始化 BaiDuRtAsrClient\t" + android.os.Process.myPid());
    }

    /**
     * Validate that the model directory contains required files
     */
    private boolean validateModelFile(File modelDir) {
        // Returns true only when modelDir is an existing directory holding final.mdl, HCLG.fst and
        // words.txt, each with nonzero length; a missing or empty file, or any exception while
        // checking, yields false.
        try {
            if (!modelDir.exists()) {
                Logger.error("Model file does not exist");
                return false;
            }

            if (!modelDir.isDirectory()) {
                Logger.error("Model path is not a directory");
                return false;
            }

            // Check for required files
            String[] requiredFiles = {"final.mdl", "HCLG.fst", "words.txt"};
            for (String fileName : requiredFiles) {
                File file = new File(modelDir, fileName);
                if (!file.exists()) {
                    Logger.error("Required model file missing: " + fileName);
                    return false;
                }

                if (file.length() == 0) {
                    Logger.error("Required model file is empty: " + fileName);
                    return false;
                }
            }

            Logger.error("Model file validation passed");
            return true;
        } catch (Exception e) {
            Logger.error("Model file validation error: " + e.getMessage());
            return false;
        }
    }

    /**
     * Runs on the caller's thread, so the blocking model load happens there. The model directory
     * is the entry named by SpeedConstant.getDownloadUrlByLanguage under the app's external models
     * folder; if it is absent, onError reports MODel_NOT_EXISTS and neither the thread nor capture
     * is started.
     */
    public void initRecognizer() {
        File basepath = mContext.getExternalFilesDir("models");
        File f = new File(basepath, SpeedConstant.getDownloadUrlByLanguage(mSrcLanguage));

        Logger.error("Initializing Vosk recognizer for language: " + mSrcLanguage);
        Logger.error("Model path: " + f.getAbsolutePath());
        Logger.error("Model exists: " + f.exists());
        Logger.error("Expected audio sample rate: " + VoskSpeedConstant.AUDIO_RATE + "Hz");

        if (f.exists()) {
            try {
                // Uses the same lock as the recognizer thread, so an old recognizer is not closed
                // while a chunk is inside it; old instances are closed and nulled before the new
                // Model and Recognizer are built at AUDIO_RATE.
                synchronized (this) {
                    if (mRecognizer != null) {
                        try {
                            mRecognizer.close();
                        } catch (Exception e) {
                            Logger.error("Error closing old recognizer: " + e.getMessage());
                        }
                        mRecognizer = null;
                    }
                    if (mModel != null) {
                        try {
                            mModel.close();
                        } catch (Exception e) {
                            Logger.error("Error closing old model: " + e.getMessage());
                        }
                        mModel = null;
                    }

                    mModel = new Model(f.getPath());
                    mRecognizer = new Recognizer(mModel, VoskSpeedConstant.AUDIO_RATE);
                }
                Logger.error("Vosk recognizer initialized successfully");
                // The listener hears connectSuccess at once on this thread, while mIsRun is only
                // set later, when the main looper handles InitSuccess; audio capture then starts.
                if (mWebSocketClientListen != null) {
                    mWebSocketClientListen.connectSuccess();
                }
                mHandler.obtainMessage(InitSuccess).sendToTarget();
                sendRecordData();
            } catch (UnsatisfiedLinkError e) {
                Logger.error("UnsatisfiedLinkError during Vosk init: " + e.getMessage());
                if (mWebSocketClientListen != null) {
                    mWebSocketClientListen.onError(VoskSpeedConstant.INIT_RECONIZER_ERROR,
                            mContext.getString(R.string.speed_model_init_error_str) + " (native library error)");
                }
            } catch (Exception e) {
                Logger.error("Exception during Vosk init: " + e.getMessage());
                e.printStackTrace();
                if (mWebSocketClientListen != null) {
                    mWebSocketClientListen.onError(VoskSpeedConstant.INIT_RECONIZER_ERROR,
                            mContext.getString(R.string.speed_model_init_error_str) + " (" + e.getMessage() + ")");
                }
            } catch (Throwable e) {
                Logger.error("Throwable during Vosk init: " + e.getMessage());
                e.printStackTrace();
                if (mWebSocketClientListen != null) {
                    mWebSocketClientListen.onError(VoskSpeedConstant.INIT_RECONIZER_ERROR,
                            mContext.getString(R.string.speed_model_init_error_str) + " (critical error)");
                }
            }
        } else {
            Logger.error("Vosk model file not found: " + f.getAbsolutePath());
            if (mWebSocketClientListen != null) {
                mWebSocketClientListen.onError(VoskSpeedConstant.MODel_NOT_EXISTS,
                        mContext.getString(R.string.speed_model_not_exists_str));
            }
        }

    }

    /**
     * Callable from any thread; the message is handed to the main looper and reaches the listener
     * only after InitSuccess has set mIsRun.
     */
    public void onErrorMessage(String message) {
        mHandler.sendMessage(mHandler.obtainMessage(Error, message));
    }

    /**
     * Bound to the main looper, so every listener callback made from here runs on the main thread,
     * whichever thread posted the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case InitSuccess:
                    mIsRun = true;
                    Logger.error("connectSuccess   发送开始帧\t" + android.os.Process.myPid());
                    break;
                case Error: {
                    String message = (String) msg.obj;
                    // Errors that arrive before InitSuccess has been handled are dropped without a
                    // callback.
                    if (mIsRun) {
                        if (mWebSocketClientListen != null) {
                            mWebSocketClientListen.onError(-1, message);
                        }
                    }

                }
                break;
                case ReceiveMessage: {
                    String message = (String) msg.obj;
                    Logger.error("message:" + message);
                    // The first partial of an utterance creates a random id; later partials and
                    // the final result reuse it, and ReceiveMessage_END clears it so the next
                    // utterance gets a fresh id.
                    if (TextUtils.isEmpty(mUniquely)) {
                        mUniquely = UUID.randomUUID().toString();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        // Partial results are JSON with a partial field; an empty partial produces
                        // no callback, and a parse or missing-key failure is rethrown unchecked on
                        // the main thread.
                        String content = jsonObject.getString("partial");
                        if (!TextUtils.isEmpty(content)) {
                            mSpeedResultVO = new SpeedResultVO();
                            mSpeedResultVO.setSource(content);
                            mSpeedResultVO.setEnd(false);
                            mSpeedResultVO.setUniquely(mUniquely);
                            if (mWebSocketClientListen != null) {
                                mWebSocketClientListen.onContent(mSpeedResultVO);
                            }
                        }
                    } catch (Exception exception) {
                        throw new RuntimeException(exception);
                    }


                }
                break;
                case ReceiveMessage_END: {
                    String message = (String) msg.obj;
                    Logger.error("END:" + message);
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        // Final results use the text field and are the only ones marked for
                        // translation and as end. A result like an empty text field still reaches
                        // the listener, because the recognizer thread filters only blank JSON
                        // strings.
                        String content = jsonObject.getString("text");
                        mSpeedResultVO = new SpeedResultVO();
                        mSpeedResultVO.setSource(content);
                        mSpeedResultVO.setNeedTranslate(true);
                        mSpeedResultVO.setUniquely(mUniquely);
                        mSpeedResultVO.setEnd(true);
                        if (mWebSocketClientListen != null) {
                            mWebSocketClientListen.onContent(mSpeedResultVO);
                        }
                        mUniquely = null;
                    } catch (Exception exception) {
                        throw new RuntimeException(exception);
                    }

                }
                break;
                case Close:
                    if (mWebSocketClientListen != null) {
                        mWebSocketClientListen.disConnect();
                    }
                    break;
            }
        }
    };

    private boolean mIsRun;
    private String mUniquely;
    private SendVoiceService mSendVoiceService;

    private Model mModel;
    private Recognizer mRecognizer;
    /**
     * Started by sendRecordData; it consumes mAudioQueue, which the capture callback fills. The
     * queue is unbounded, so put in onSendMessage never waits for space.
     */
    public RecognizerThread mRecognizerThread;
    
    // Audio queue for recognition
    public BlockingQueue<byte[]> mAudioQueue = new LinkedBlockingQueue<>();
    private SpeedResultVO mSpeedResultVO;

    /**
     * The consumer thread starts before capture so chunks are drained as soon as they arrive.
     * Capture begins only when initAudioRecordSuccess fires, and service errors go through
     * onErrorMessage to the main looper.
     */
    public void sendRecordData() {
        mRecognizerThread = new RecognizerThread();
        mRecognizerThread.start();
        
        mSendVoiceService = new SendVoiceService(mContext, mMediaProjection, 1);
        mSendVoiceService.initAudioRecord(new SpeedServiceListener() {
            @Override
            public void initAudioRecordSuccess() {
                if (mSendVoiceService != null) {
                    mSendVoiceService.startListening();
                }
            }

            @Override
            public void onSendMessage(byte[] buf) {
                // Once stop has set isClose, late chunks from the capture callback are discarded
                // instead of queued.
                if (isClose) {
                    return;
                }
                // A copy is queued so the chunk stays fixed even if the caller reuses buf after
                // this callback returns.
                try {
                    // Add audio data to queue for recognition
                    mAudioQueue.put(buf.clone());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceError(String error) {
                onErrorMessage(error);
            }
        });
    }

    private boolean isClose;

    /**
     * The order matters. isClose is set first so capture callbacks and the recognizer loop stop
     * taking work, then capture is halted. The thread is interrupted so a blocked take() returns,
     * and only then are the native objects closed under the lock, which waits for any chunk still
     * inside acceptWaveForm. A second call finds null fields and skips those steps.
     */
    public void stop() {
        Logger.error("Stopping VoskSocketClient");
        isClose = true;
        
        // 1. Stop audio capture first
        if (mSendVoiceService != null) {
            try {
                mSendVoiceService.stopRecognizerThread();
                mSendVoiceService = null;
            } catch (Exception e) {
                Logger.error("Error stopping voice service: " + e.getMessage());
            }
        }
        
        // 2. Stop recognizer thread
        if (mRecognizerThread != null) {
            try {
                mRecognizerThread.interrupt();
                // join waits at most 1000 ms; if the thread is still running, it is dropped anyway
                // and depends on the lock and null checks before it touches mRecognizer.
                mRecognizerThread.join(1000); // Wait max 1 second
            } catch (InterruptedException e) {
                Logger.error("Interrupted while waiting for recognizer thread");
            }
            mRecognizerThread = null;
        }
        
        // 3. Clear audio queue
        if (mAudioQueue != null) {
            // Pending chunks are discarded rather than recognized, so speech still queued at stop
            // yields no final result.
            mAudioQueue.clear();
        }
        
        // 4. Close recognizer and model
        synchronized (this) {
            if (mRecognizer != null) {
                try {
                    mRecognizer.close();
                    Logger.error("Recognizer closed");
                } catch (Exception e) {
                    Logger.error("Error closing recognizer: " + e.getMessage());
                }
                mRecognizer = null;
            }
            if (mModel != null) {
                try {
                    mModel.close();
                    Logger.error("Model closed");
                } catch (Exception e) {
                    Logger.error("Error closing model: " + e.getMessage());
                }
                mModel = null;
            }
        }
        
        Logger.error("VoskSocketClient stopped successfully");
    }

    /**
     * Takes queued audio and feeds it to the Vosk recognizer
     */
    private final class RecognizerThread extends Thread {
        @Override
        public void run() {
            // The loop ends when isClose is set, when mRecognizer becomes null, on interrupt, or
            // on any unexpected exception, and nothing restarts it.
            while (!isClose && mRecognizer != null) {
                try {
                    // Get audio data from queue
                    byte[] data = mAudioQueue.take();
                    
                    if (data == null || data.length <= 0) {
                        Thread.sleep(100);
                        continue;
                    }
                    
                    // Validate audio data before processing
                    if (!validateAudioBuffer(data)) {
                        // Rejected buffers are skipped entirely.
                        Logger.error("Invalid audio buffer: length=" + data.length);
                        continue;
                    }
                    
                    Message message = null;
                    
                    try {
                        // Thread safety: check recognizer validity
                        if (mRecognizer != null && !isClose) {
                            boolean isFinal = false;
                            String result = null;
                            // acceptWaveForm returns true when Vosk detects the end of an
                            // utterance. The matching getResult or getPartialResult is read inside
                            // the same lock, so stop cannot close the recognizer between the two
                            // calls.
                            synchronized (VoskSocketClient.this) {
                                if (mRecognizer != null) {
                                    isFinal = mRecognizer.acceptWaveForm(data, data.length);
                                    result = isFinal ? mRecognizer.getResult() : mRecognizer.getPartialResult();
                                }
                            }

                            if (isFinal) {
                                if (result != null && !result.trim().isEmpty()) {
                                    message = mHandler.obtainMessage(ReceiveMessage_END, result);
                                }
                            } else {
                                if (result != null && !result.trim().isEmpty()) {
                                    message = mHandler.obtainMessage(ReceiveMessage, result);
                                }
                            }
                        }
                        
                    } catch (Exception e) {
                        // A recognizer exception skips only this chunk. The error is posted
                        // straight to the main looper, without the mIsRun check that
                        // onErrorMessage applies.
                        Logger.error("Vosk recognizer error: " + e.getMessage());
                        // Send error to UI thread on main looper
                        if (mWebSocketClientListen != null && !isClose) {
                            mHandler.post(() -> {
                                if (mWebSocketClientListen != null) {
                                    mWebSocketClientListen.onError(-1, "Voice recognition error: " + e.getMessage());
                                }
                            });
                        }
                        continue;
                    }
                    
                    // Results produced after stop has begun are not delivered.
                    if (message != null && !isClose) {
                        mHandler.sendMessage(message);
                    }
                    
                } catch (InterruptedException e) {
                    Logger.error("RecognizerThread interrupted: " + e.getMessage());
                    break;
                } catch (Exception e) {
                    Logger.error("RecognizerThread unexpected error: " + e.getMessage());
                    break;
                }
            }
            Logger.error("RecognizerThread stopped");
        }
        
        /**
         * Validate audio buffer for Vosk processing
         */
        private boolean validateAudioBuffer(byte[] buffer) {
            // Accepts a chunk only if its length is even and between 320 and 32000 bytes
            // inclusive. For example, 3200 bytes passes, while 319, 32001 and the odd 321 are
            // rejected and skipped by the caller.
            if (buffer == null || buffer.length == 0) {
                return false;
            }
            
            // Check if buffer size is reasonable (between 10ms and 1s of 16-bit audio at 16kHz)
            // 10ms = 320 bytes, 1s = 32000 bytes
            if (buffer.length < 320) { // Too small for meaningful recognition
                Logger.error("Audio buffer too small: " + buffer.length + " < 320");
                return false;
            }
            
            if (buffer.length > 32000) { // Too large, possible error
                Logger.error("Audio buffer too large: " + buffer.length + " > 32000");
                return false;
            }
            
            // Check if buffer length is even (required for 16-bit PCM)
            if (buffer.length % 2 != 0) {
                Logger.error("Audio buffer length not even: " + buffer.length);
                return false;
            }
            
            // Near-silent buffers are still accepted, since the recognizer needs silence to detect
            // the end of an utterance
            if (isAudioBufferEmpty(buffer)) {
                Logger.error("Audio buffer is near-silent");
            }
            
            return true;
        }
        
        /**
         * Check if audio buffer contains valid audio data
         */
        private boolean isAudioBufferEmpty(byte[] buffer) {
            // Check if a significant portion of the buffer is empty/zeros
            int zeroCount = 0;
            // Each sample is rebuilt little-endian: the high byte keeps its sign through the
            // shift, and the low byte is masked to 0..255. So the bytes 0x10, 0xFF give -240,
            // which is not near zero.
            int sampleCount = buffer.length / 2; // 16-bit samples
            
            for (int i = 0; i < buffer.length - 1; i += 2) {
                // For 16-bit little endian, check if the 16-bit value is near zero
                short sample = (short) ((buffer[i + 1] << 8) | (buffer[i] & 0xFF));
                if (Math.abs(sample) < 100) { // Low amplitude threshold
                    zeroCount++;
                }
            }
            
            // If more than 95% of samples are near zero, consider it empty
            double emptyRatio = (double) zeroCount / sampleCount;
            // With a 320-byte chunk of 160 samples, 153 or more samples under 100 in magnitude
            // give a ratio above 0.95; exactly 152 gives 0.95, which does not count as
            // near-silent.
            return emptyRatio > 0.95;
        }
    }


}
