/*
 * Main screen that hosts HomeFragment and SpeedFragment in a ViewPager2 tied to a TabLayout with
 * custom tab views. onCreate builds the fragment list before addTabs so the shared adapter sees
 * both pages. It registers the tab listener before the tabs are added and keeps the pager and the
 * tabs in step in both directions. It also starts an update check through AppUpdater with an
 * activity-scoped UserViewModel and applies system bar insets. Two back presses within
 * EXIT_INTERVAL_MS finish the activity.
 */
package com.mg.subtitle.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.mg.base.AnalyticsReporter;
import com.mg.base.AppHelper2;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseActivity;
import com.mg.subtitle.databinding.ActivityMainBinding;
import com.mg.subtitle.datapter.TablayoutPagerAdapter;
import com.mg.subtitle.module.UserViewModel;
import com.mg.subtitle.module.home.HomeFragment;
import com.mg.subtitle.module.speed.SpeedFragment;
import com.mg.subtitle.module.userinfo.UserActivity;
import com.mg.subtitle.update.AppUpdater;
import com.mg.subtitle.utils.BrowserUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private UserViewModel viewModel;
    /**
     * The adapter is given this same list, and its order is the tab order: home at 0, speed at 1.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    private TablayoutPagerAdapter pagerAdapter;
    /**
     * Starts at 0, so the first back press is always more than the interval after it and shows the
     * snackbar.
     */
    private long lastBackPressTime = 0;
    private static final int EXIT_INTERVAL_MS = 1000;

    private void initFragments() {
        fragments.clear();
        fragments.add(HomeFragment.newInstance());
        fragments.add(SpeedFragment.newInstance());
    }


    /**
     * 添加导航tab
     */
    public void addTabs(List<String> list) {
        // Existing tabs are removed first, so a second call does not duplicate them. A null or
        // empty list leaves no tabs and leaves the pager untouched.
        mViewDataBinding.tabLayout.removeAllTabs();
        if (list != null && !list.isEmpty()) {
            // The adapter is built once and reused on later calls, still backed by the fragments
            // field.
            if (pagerAdapter == null) {
                pagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
            }
            for (String s : list) {
                TabLayout.Tab tab = mViewDataBinding.tabLayout.newTab();
                // Each tab view must contain submit_view and submit_flag_view, which the tab
                // listener looks up on every selection change.
                View view = LayoutInflater.from(this).inflate(R.layout.tab_item_view, null);
                TextView textView = view.findViewById(R.id.submit_view);
                textView.setText(s);
                tab.setCustomView(view);
                mViewDataBinding.tabLayout.addTab(tab);

            }

            mViewDataBinding.containerPager.setAdapter(pagerAdapter);
            // The offscreen limit equals the tab count (2 here), so neither page is destroyed when
            // the other is shown.
            mViewDataBinding.containerPager.setOffscreenPageLimit(list.size());
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 5000 ms with the last press at 0 shows the snackbar and records
        // 5000. A press at 5600 is 600 ms later, within 1000, so it finishes. A press at 6200
        // instead is 1200 ms later and shows the snackbar again.
        if ((currentTime - lastBackPressTime) > EXIT_INTERVAL_MS) {
            
            // 创建一个 Snackbar 对象
            Snackbar.make(mViewDataBinding.rootLayout,
                            getString(R.string.press_twice_exit),
                            Snackbar.LENGTH_SHORT)
                    // 直接退出的操作
                    .setAction(R.string.exit_directly, v -> finish())
                    .show();
            // 记录本次返回操作的时间
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // 如果两次返回间隔小于设定的时间间隔，则退出应用
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this activity and is handed to AppUpdater in checkUpdate.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(UserViewModel.class);

        // This must run before addTabs, because the adapter created there is backed by this list.
        initFragments();

        // Registered before addTabs, because TabLayout selects the first tab it adds and this
        // listener then styles it.
        mViewDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This relies on every tab having the custom view set in addTabs.
                View view = tab.getCustomView();
                TextView title = view.findViewById(R.id.submit_view);
                title.setTextColor(getResources().getColor(R.color.black));
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                // Passing false jumps straight to the page with no scroll animation.
                mViewDataBinding.containerPager.setCurrentItem(tab.getPosition(), false);
                ImageView liner = view.findViewById(R.id.submit_flag_view);
                liner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView title = view.findViewById(R.id.submit_view);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                title.setTextColor(getResources().getColor(R.color.color_252525));
                ImageView liner = view.findViewById(R.id.submit_flag_view);
                liner.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.title_new_subtitle_home));
        tabs.add(getString(R.string.title_new_voice_home));

        addTabs(tabs);

        checkUpdate();

        mViewDataBinding.helpView.setOnClickListener(v -> {
            // The event is reported before the page opens in a browser.
            AnalyticsReporter.reportVersionEvent(getApplicationContext(), "game_pay_click");
            BrowserUtils.openUrl(getApplicationContext(), "https://m.bigplayers.com/?inviteCode=YOUR_INVITE_CODE");
        });

        mViewDataBinding.userInfoView.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), UserActivity.class));
        });

        mViewDataBinding.containerPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A swipe selects the matching tab, whose listener then calls setCurrentItem on
                // the page already shown, so the cycle stops there.
                mViewDataBinding.tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });


        // When AppHelper2.isHuaweiDevice is true, the help entry is hidden.
        if (AppHelper2.isHuaweiDevice(getApplicationContext())) {
            mViewDataBinding.helpView.setVisibility(View.GONE);
        }


        // 设置进行底部适配
        ViewCompat.setOnApplyWindowInsetsListener(mViewDataBinding.containerPager, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Top padding stays 0 because the toolbar listener below handles the status bar area.
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The toolbar gets margins rather than padding, and the top margin moves it below the
        // status bar.
        ViewCompat.setOnApplyWindowInsetsListener(mViewDataBinding.toolbar, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // 获取 View 的 LayoutParams
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // 更新 LayoutParams 的 leftMargin 属性
            mlp.leftMargin = systemBars.left;
            mlp.topMargin = systemBars.top;
            mlp.rightMargin = systemBars.right;
            // 重新设置 View 的 LayoutParams
            v.setLayoutParams(mlp);

            // The insets are returned unconsumed, so the pager's listener and other views still
            // receive them.
            return insets;
        });


    }

    public void checkUpdate() {
        // The result callback is empty, so nothing here reacts to the update check's outcome.
        new AppUpdater().checkUpdate(this, false, false, viewModel, updateResult -> {

        });
    }


}
