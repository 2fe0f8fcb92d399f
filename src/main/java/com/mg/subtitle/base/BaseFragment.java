package com.mg.subtitle.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mg.subtitle.R;
import com.mg.subtitle.dialog.ExpireTipsDialog;
import com.mg.subtitle.dialog.LoadingDialog;
import com.mg.subtitle.module.pop.LanguageSelectDialog;

import account.AccountManager;

/**
 * A fragment whose view is the data-bound layout getLayoutId(). The screens call initData and
 * initView themselves; initObserveForever and removeObserveForever bracket the fragment's life.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B mViewDataBinding;
    private LoadingDialog waitDialog;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObserveForever();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        removeObserveForever();
        hideWaitDialog();
        super.onDestroy();
    }

    public void initData() {
    }

    public void initView() {
    }

    protected void initObserveForever() {
    }

    protected void removeObserveForever() {
    }

    public void showToast(int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String msg) {
        if (getContext() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showWaitDialog() {
        showWaitDialog(true, null);
    }

    public void showWaitDialog(boolean cancelable, String msg) {
        if (getContext() == null) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(requireContext());
        }
        waitDialog.setCancelable(cancelable);
        waitDialog.setLoadingMessage(msg);
        waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /** The server refused the session (401): say why, sign out and open the login screen. */
    public void login(String msg) {
        showToast(msg);
        if (getContext() != null) {
            AccountManager.getInstance(requireContext().getApplicationContext()).logout(true);
        }
    }

    /** The language picker: mode 0 subtitle languages, mode 1 voice languages. */
    public void showLanguageDialog(boolean isSource, int mode) {
        new LanguageSelectDialog(requireActivity(), R.style.BottomDialogStyle, isSource, mode).show();
    }

    /** The notice that the free time is used up: type 2 offers voice hours, others membership or tasks. */
    public void startExpireDialog(int type) {
        new ExpireTipsDialog(requireActivity(), type, R.style.dialog).show();
    }

    /** The title of the hosting toolbar screen. */
    public void showToolbar(String title) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ToolbarActivity) {
            ((ToolbarActivity) activity).setContentTitle(title);
        }
    }
}
