package com.mg.translation.speed.base;

import com.mg.translation.speed.vo.SpeedResultVO;

/**
 * What an engine reports to the voice service.
 */
public interface SpeedListener {
    void onInitSuccess();

    void onContent(SpeedResultVO speedResultVO);

    void onFail(int code, String message);

    void onDisconnect();
}
