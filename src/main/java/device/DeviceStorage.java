/*
 * Gives one shared reader of the device_storage preferences file, returning the saved fingerprint
 * and device id strings.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;

/** The device fingerprint and id, kept in the app's private preferences. */
public class DeviceStorage {
    private static final String FILE_NAME = "device_storage";
    private static DeviceStorage instance;
    private final SharedPreferences prefs;

    /**
     * The application context is kept, so the singleton holds no Activity alive.
     */
    private DeviceStorage(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot each build an instance; context arguments after the first
     * call are ignored.
     */
    public static synchronized DeviceStorage getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceStorage(context);
        }
        return instance;
    }

    /**
     * Null when no fingerprint has been saved.
     */
    public String getCachedInfoString() {
        return prefs.getString("fingerprint", null);
    }

    public String getStoredId() {
        return prefs.getString("device_id", null);
    }
}
