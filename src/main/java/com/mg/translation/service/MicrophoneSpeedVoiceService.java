/*
 * Reuses SpeedVoiceService unchanged, except that getCaptureServiceType reports the microphone
 * foreground-service type from ServiceInfo.
 */
package com.mg.translation.service;

import android.content.pm.ServiceInfo;

public class MicrophoneSpeedVoiceService extends SpeedVoiceService {
    public MicrophoneSpeedVoiceService() {

    }

    @Override
    public int getCaptureServiceType() {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
    }
}
