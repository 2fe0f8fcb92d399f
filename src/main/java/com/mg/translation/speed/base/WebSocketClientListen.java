package com.mg.translation.speed.base;

import com.mg.translation.speed.vo.SpeedResultVO;

/**
 * What a recognition client (web socket or on-device) reports to its engine.
 */
public interface WebSocketClientListen {
    void connectSuccess();

    void disConnect();

    void onContent(SpeedResultVO speedResultVO);

    void onError(int code, String message);
}
