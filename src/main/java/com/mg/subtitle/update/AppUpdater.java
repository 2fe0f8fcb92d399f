package com.mg.subtitle.update;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.mg.base.AppHelper2;
import com.mg.subtitle.R;
import com.mg.subtitle.data.result.UpdateResult;
import com.mg.subtitle.dialog.UpdateDialog;
import com.mg.subtitle.module.UserViewModel;
import com.mg.subtitle.utils.AppUtils;

/**
 * Asks the server for the latest version (zmfy/api/app/versionUpdate) and, when it is newer than
 * this build, shows UpdateDialog; confirming opens the download address. A required update (the
 * server's force flag, or force here) cannot be dismissed.
 */
public class AppUpdater {

    public interface UpdateCallback {
        /** The newer version, or null when there is none or the check failed. */
        void onResult(UpdateResult result);
    }

    /**
     * @param manual the user asked: say so when this build is already the latest or the check fails
     */
    public void checkUpdate(Activity activity, boolean manual, boolean force, UserViewModel viewModel, UpdateCallback callback) {
        viewModel.checkUpdate().observe((LifecycleOwner) activity, result -> {
            UpdateResult update = result.isSuccess() ? result.getData() : null;
            boolean newer = update != null && update.getVersionCode() > AppHelper2.getVersionCode(activity);
            if (callback != null) {
                callback.onResult(newer ? update : null);
            }
            if (activity.isFinishing()) {
                return;
            }
            if (newer) {
                showUpdateDialog(activity, update, force || update.isForce());
            } else if (manual) {
                String msg = result.isSuccess() ? activity.getString(R.string.update_latest_str) : result.getMsg();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showUpdateDialog(Activity activity, UpdateResult update, boolean required) {
        UpdateDialog dialog = new UpdateDialog(activity, R.style.dialog);
        dialog.setCancelable(!required);
        dialog.show();
        dialog.showUpdateInfo(update);
        if (required) {
            dialog.hideCancelButton();
        }
        dialog.setUpdateListener(new UpdateDialog.UpdateListener() {
            @Override
            public void onConfirm() {
                if (!TextUtils.isEmpty(update.getUrl())) {
                    AppUtils.openUrl(activity, update.getUrl());
                }
                if (!required) {
                    dialog.dismiss();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }
}
