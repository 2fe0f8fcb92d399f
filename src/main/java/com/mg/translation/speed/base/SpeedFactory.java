package com.mg.translation.speed.base;

import android.content.Context;

import com.mg.translation.speed.BaiduSpeed;
import com.mg.translation.speed.MangoSpeed;
import com.mg.translation.speed.VoskSpeed;
import com.mg.translation.speed.YoudaoSpeed;

/**
 * Creates the speech engine for a speed_type.
 */
public class SpeedFactory {

    public static ISpeedControl createSpeed(Context context, int type) {
        switch (type) {
            case 1:
                return new VoskSpeed(context);
            case 2:
                return new BaiduSpeed(context);
            case 4:
                return new MangoSpeed(context);
            default:
                // 3, and types with no engine in this build (7, Whisper), use Youdao.
                return new YoudaoSpeed(context);
        }
    }
}
