/*
 * Feeds a ViewPager from a caller-supplied fragment list. The count is 0 while no list is set, so
 * setItems must come before pages can show, followed by notifyDataSetChanged if the pager is
 * already attached.
 */
package com.mg.subtitle.datapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so later changes to the caller's list change what the pager sees.
     */
    List<Fragment> mItems;

    public MainFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public MainFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        if(mItems==null){
            return 0;
        }
        return mItems.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        // The pager only asks for indexes below getCount, so i is within the list.
        return mItems.get(i);
    }

    public void setItems(List<Fragment> items){
        this.mItems = items;
    }

}
