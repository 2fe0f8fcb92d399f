package com.mg.translation.speed.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;

import com.mg.base.Logger;
import com.mg.translation.speed.vosk.VoskSpeedConstant;

import java.util.Arrays;

/**
 * Records 16 kHz mono 16-bit PCM for a speech engine and hands it on in slices. With a
 * MediaProjection it captures what other apps play (playback capture, Android 10 and later);
 * without one it records the microphone.
 */
public class SendVoiceService {
    private final MediaProjection mMediaProjection;
    private final int mEngineFlag;
    private AudioRecord mAudioRecord;
    private SpeedServiceListener mListener;
    private Thread mRecordThread;
    private volatile boolean mRunning;

    /**
     * engineFlag is the speed_type of the engine; it sets the slice length. The context is not
     * needed for recording.
     */
    public SendVoiceService(Context context, MediaProjection mediaProjection, int engineFlag) {
        mMediaProjection = mediaProjection;
        mEngineFlag = engineFlag;
    }

    /**
     * Slice length: Vosk decodes 200 ms pieces, Baidu takes 160 ms frames, Youdao 40 ms frames.
     */
    private int getSliceBytes() {
        int ms = mEngineFlag == 1 ? VoskSpeedConstant.AUDIO_SLICE_MS : (mEngineFlag == 2 ? 160 : 40);
        return VoskSpeedConstant.AUDIO_RATE / 1000 * ms * 2;
    }

    /**
     * Builds the recorder and reports initAudioRecordSuccess, or onServiceError when the source
     * cannot be opened.
     */
    @SuppressLint("MissingPermission")
    public void initAudioRecord(SpeedServiceListener listener) {
        mListener = listener;
        int minBuffer = AudioRecord.getMinBufferSize(VoskSpeedConstant.AUDIO_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int bufferSize = Math.max(minBuffer, getSliceBytes()) * 2;
        try {
            if (mMediaProjection != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AudioPlaybackCaptureConfiguration config = new AudioPlaybackCaptureConfiguration.Builder(mMediaProjection)
                        .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                        .addMatchingUsage(AudioAttributes.USAGE_GAME)
                        .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                        .build();
                AudioFormat format = new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(VoskSpeedConstant.AUDIO_RATE)
                        .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                        .build();
                mAudioRecord = new AudioRecord.Builder()
                        .setAudioFormat(format)
                        .setBufferSizeInBytes(bufferSize)
                        .setAudioPlaybackCaptureConfig(config)
                        .build();
            } else {
                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, VoskSpeedConstant.AUDIO_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            }
        } catch (Exception e) {
            Logger.error("SendVoiceService init: " + e.getMessage());
            listener.onServiceError(String.valueOf(e.getMessage()));
            return;
        }
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.release();
            mAudioRecord = null;
            listener.onServiceError("AudioRecord init failed");
            return;
        }
        listener.initAudioRecordSuccess();
    }

    /**
     * Starts recording on a thread of its own; each slice read goes to onSendMessage.
     */
    public void startListening() {
        if (mAudioRecord == null || mRunning) {
            return;
        }
        mRunning = true;
        final AudioRecord audioRecord = mAudioRecord;
        final SpeedServiceListener listener = mListener;
        audioRecord.startRecording();
        mRecordThread = new Thread(() -> {
            byte[] buffer = new byte[getSliceBytes()];
            while (mRunning) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    listener.onSendMessage(Arrays.copyOf(buffer, read));
                } else if (read < 0) {
                    mRunning = false;
                    listener.onServiceError("AudioRecord read error: " + read);
                }
            }
        }, "SendVoiceService");
        mRecordThread.start();
    }

    /**
     * Stops the recording thread and releases the recorder.
     */
    public void stopRecognizerThread() {
        mRunning = false;
        if (mRecordThread != null) {
            try {
                mRecordThread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mRecordThread = null;
        }
        if (mAudioRecord != null) {
            try {
                mAudioRecord.stop();
            } catch (IllegalStateException e) {
                Logger.error("SendVoiceService stop: " + e.getMessage());
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }
    }
}
