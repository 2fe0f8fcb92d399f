/*
 * Periodically probes internet reachability and stores the result in KeyValueStore under
 * netStateKey and googleStateKey. start() bumps generation and calls checkState(), whose executor
 * task queues a delayed MSG_CHECK_STATE tagged with that generation, then probes Google and, only
 * if that fails, Baidu. The main-looper handler reruns checkState() only while running and only
 * for a matching generation, so stop() or a later start() ends the old loop.
 */
package com.mg.base;

import com.mg.base.http.NetworkUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class NetworkStateChecker {

    public static String netStateKey = "NET_STATE";
    public static String googleStateKey = "GOOGLE_STATE";

    private static final int MSG_CHECK_STATE = 1001;

    private final Context context;
    private static NetworkStateChecker instance;

    private boolean running;

    /**
     * start() increments this so messages tagged by tasks from an earlier start are dropped.
     */
    private int generation;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK_STATE) {
                if (running && msg.obj instanceof Integer && (Integer) msg.obj == generation) {
                    checkState();
                }
            }
        }
    };

    public NetworkStateChecker(Context context) {
        this.context = context;
    }

    public static NetworkStateChecker getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkStateChecker(context);
        }
        return instance;
    }

    public void start() {
        this.running = true;
        generation++;
        handler.removeCallbacksAndMessages(null);
        checkState();
    }

    public void stop() {
        this.running = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void checkState() {
        // Returning here queues no next check, so the loop stops until start() runs again.
        if (BaseApplication.getInstance() == null) {
            return;
        }
        final int gen = generation;
        BaseApplication.getInstance().getAppHelper().networkExecutor().execute(() -> {
            // Schedule the next check in two minutes; it only runs while started
            handler.sendMessageDelayed(handler.obtainMessage(MSG_CHECK_STATE, gen), 120 * 1000);
            // The next message was queued above, before probing, so checks begin every 120 s
            // however long the probes take. Outcomes: Google up stores true, true; only Baidu up
            // stores true, false; neither stores false, false.
            boolean google = NetworkUtils.isGoogleReachable();
            Logger.error("google web state： " + google);

            if (google) {
                KeyValueStore.getInstance(context).putBoolean(netStateKey, true);
                KeyValueStore.getInstance(context).putBoolean(googleStateKey, true);
            } else {
                boolean baidu = NetworkUtils.isBaiduReachable();
                Logger.error("baidu  web state： " + baidu);
                if (baidu) {
                    KeyValueStore.getInstance(context).putBoolean(netStateKey, true);
                    KeyValueStore.getInstance(context).putBoolean(googleStateKey, false);
                } else {
                    KeyValueStore.getInstance(context).putBoolean(netStateKey, false);
                    KeyValueStore.getInstance(context).putBoolean(googleStateKey, false);
                }
            }
        });
    }

}
