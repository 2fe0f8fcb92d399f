package com.mg.subtitle.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mg.base.AnalyticsReporter;

/**
 * An activity whose content is the data-bound layout getLayoutId(), drawn edge to edge (the
 * screens pad their bars with the window insets). Page visits are reported while mIsLoadUmeng is
 * set, which SplashActivity clears until the privacy policy is agreed.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B mViewDataBinding;
    protected boolean mIsLoadUmeng = true;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
    }

    protected void initImmersionBar() {
        EdgeToEdge.enable(this);
    }

    protected void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsLoadUmeng) {
            AnalyticsReporter.reportVersionEvent(this, "page_" + getClass().getSimpleName());
        }
    }

    public void setToolbar(Toolbar toolbar, String title) {
        setToolbar(toolbar, title, true);
    }

    /** The toolbar becomes the action bar, with the title (none when empty) and a back arrow. */
    public void setToolbar(Toolbar toolbar, String title, boolean showBack) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(!TextUtils.isEmpty(title));
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
