package com.mg.subtitle.datapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Backs a ViewPager2 with a fragment list given at construction. The page count is the list size,
 * or 0 when the list is null.
 */
public class TablayoutPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> mFragmentList;

    public TablayoutPagerAdapter(@NonNull Fragment fragment,List<Fragment> fragments) {
        super(fragment);
        this.mFragmentList = fragments;
    }

    public TablayoutPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.mFragmentList = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // getItemCount keeps position below the list size, so the else branch is the normal path.
        if(mFragmentList==null||mFragmentList.size()<=position){
            return null;
        }else{
            // The listed fragment instance is returned as it is rather than a new one.
            return mFragmentList.get(position);
        }
    }

    @Override
    public int getItemCount() {
        if(mFragmentList==null){
            return 0;
        }
        return mFragmentList.size();
    }
}
