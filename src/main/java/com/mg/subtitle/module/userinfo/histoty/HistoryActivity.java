/*
 * Two-tab history screen whose pages are HistoryFragments for SCALE_STATE and CURRENT_SCALE_MODE.
 * onCreate sets the toolbar, installs the tab listener and fills the fragment list, then calls
 * setupTabs. setupTabs creates custom tab views from the titles and attaches a ViewPager2 adapter
 * over that same list. Tabs drive the pager in one direction only, since swiping is disabled.
 * initView turns system-bar insets into padding and margins so content clears the bars.
 */
package com.mg.subtitle.module.userinfo.histoty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mg.base.Logger;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseActivity;
import com.mg.subtitle.databinding.HistoryActivityBinding;
import com.mg.subtitle.datapter.TablayoutPagerAdapter;
import com.mg.translation.utils.ScaleConstants;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity<HistoryActivityBinding> {

    /**
     * This list instance is handed to the pager adapter, so it must be filled before setupTabs
     * creates the adapter.
     */
    private final ArrayList<Fragment> fragments = new ArrayList();
    private TablayoutPagerAdapter adapter;


    /**
     * Index 0 is the SCALE_STATE page and index 1 the CURRENT_SCALE_MODE page. Clearing first
     * keeps a repeated call from adding duplicate pages.
     */
    private void initFragments(){
        fragments.clear();
        HistoryFragment webFragment = HistoryFragment.newInstance(ScaleConstants.SCALE_STATE);
        fragments.add(webFragment);
        HistoryFragment soundFragment = HistoryFragment.newInstance(ScaleConstants.CURRENT_SCALE_MODE);
        fragments.add(soundFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // The pager gets side and bottom padding from the system bars but no top padding, because
        // the toolbar's margin handles the top.
        ViewCompat.setOnApplyWindowInsetsListener(mViewDataBinding.viewPager, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, 0, bars.right, bars.bottom);
            return insets;
        });
        // The toolbar is pushed down by the top inset and in by the side insets. Setting the
        // layout params again applies the changed margins, and returning the insets passes them on
        // to other views.
        ViewCompat.setOnApplyWindowInsetsListener(mViewDataBinding.toolbar, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            mlp.leftMargin = bars.left;
            mlp.topMargin = bars.top;
            mlp.rightMargin = bars.right;
            Logger.error("mlp.topMargin:"+mlp.topMargin);
            view.setLayoutParams(mlp);
            return insets;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbar(mViewDataBinding.toolbar,"");
        // Registered before setupTabs adds tabs, so the first tab, which TabLayout selects
        // automatically when it is added, also gets the selected styling.
        mViewDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab gets the history_tab_item_view layout in setupTabs, so the custom view
                // and its submit_view TextView are present here.
                View customView = tab.getCustomView();
                final TextView tabItem = (TextView)customView.findViewById(R.id.submit_view);
                tabItem.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
                tabItem.setBackgroundResource(R.drawable.history_tab_item_bg);
                // Passing false switches pages without the scroll animation.
                mViewDataBinding.viewPager.setCurrentItem(tab.getPosition(),false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected look: transparent background and color_333333 text.
                View customView = tab.getCustomView();
                final TextView tabItem = (TextView)customView.findViewById(R.id.submit_view);
                tabItem.setBackgroundResource(R.color.transparent);
                tabItem.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.color_333333));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initFragments();
        // Titles pair with fragments by index, so this order must match initFragments: the first
        // title goes with the SCALE_STATE page.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.title_new_subtitle_home));
        list.add(getString(R.string.title_new_voice_home));

        setupTabs(list);
    }

    /**
     * Existing tabs are removed first, so a second call rebuilds them. A null or empty list
     * returns before the pager is touched.
     */
    public void setupTabs(List<String> tabs){
        mViewDataBinding.tabLayout.removeAllTabs();
        if (tabs==null||tabs.size()==0){
            return;
        }
         // The adapter is created once and reused on later calls, and it keeps referring to the
         // fragments list.
         if (adapter==null){
             adapter = new TablayoutPagerAdapter(getSupportFragmentManager(),getLifecycle(),fragments);
         }
        for(String title:tabs){
            TabLayout.Tab tab = mViewDataBinding.tabLayout.newTab();
            LayoutInflater from = LayoutInflater.from(this);
            View itemView = from.inflate(R.layout.history_tab_item_view, null);
            TextView textView = itemView.findViewById(R.id.submit_view);
            textView.setText(title);
            tab.setCustomView(itemView);
            mViewDataBinding.tabLayout.addTab(tab);
        }
        // Swiping is turned off, so only tab selection changes the page.
        mViewDataBinding.viewPager.setUserInputEnabled(false);
        mViewDataBinding.viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count (2 here), so both pages stay created once
        // loaded.
        mViewDataBinding.viewPager.setOffscreenPageLimit(tabs.size());
    }
}
