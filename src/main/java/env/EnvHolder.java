package env;

import android.content.Context;

import com.mg.base.BaseApplication;

/** The process-wide context the bridge code works with: the application. */
public class EnvHolder {
    private static final EnvHolder INSTANCE = new EnvHolder();

    public static EnvHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return BaseApplication.getInstance();
    }
}
