package tid;

import android.content.Context;
import android.content.SharedPreferences;

/** The payment bridge's terminal id and its key, kept in the app's private preferences. */
public class TidStore {
    private static TidStore instance;
    private final SharedPreferences prefs;

    private TidStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("tid_store", Context.MODE_PRIVATE);
    }

    public static synchronized TidStore getInstance(Context context) {
        if (instance == null) {
            instance = new TidStore(context);
        }
        return instance;
    }

    public void save(String tid, String key) {
        prefs.edit().putString("tid", tid).putString("key", key).apply();
    }
}
