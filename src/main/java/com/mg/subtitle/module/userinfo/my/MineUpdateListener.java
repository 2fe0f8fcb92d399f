/*
 * Update-check callback that MineFragment passes to AppUpdater; it keeps a reference to the
 * fragment, and its onResult ignores the result.
 */
package com.mg.subtitle.module.userinfo.my;

import com.mg.subtitle.data.result.UpdateResult;
import com.mg.subtitle.update.AppUpdater;

class MineUpdateListener implements AppUpdater.UpdateCallback {
    final MineFragment fragment;

    MineUpdateListener(final MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(UpdateResult result) {
    }
}
