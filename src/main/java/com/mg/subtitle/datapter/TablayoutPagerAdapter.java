/*
 * Supplies ViewPager2 pages from a fixed fragment list. The first createFragment call for a
 * position returns the listed instance. Later calls for that position, which FragmentStateAdapter
 * makes after dropping the page, build a new fragment of the same class with a copy of its
 * arguments. mCreatedPositions records which positions have already been handed out.
 */
package com.mg.subtitle.datapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TablayoutPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> mFragmentList;
    /**
     * Positions whose listed instance has been returned; entries are added and never removed.
     */
    private final Set<Integer> mCreatedPositions = new HashSet<>();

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
        // A position at or beyond the list size, or a missing list, yields null.
        if(mFragmentList==null||mFragmentList.size()<=position){
            return null;
        }else{
            // The listed fragment instance is returned the first time; later calls get a new one of the same class.
            Fragment fragment = mFragmentList.get(position);
            if (!mCreatedPositions.add(position)) {
                // Instantiated by class name through FragmentFactory, which needs a public
                // no-argument constructor on that fragment class.
                Fragment fresh = new FragmentFactory().instantiate(fragment.getClass().getClassLoader(), fragment.getClass().getName());
                if (fragment.getArguments() != null) {
                    // Arguments are copied into a new Bundle, so the new fragment does not share
                    // one Bundle object with the listed instance.
                    fresh.setArguments(new Bundle(fragment.getArguments()));
                }
                return fresh;
            }
            return fragment;
        }
    }

    @Override
    public int getItemCount() {
        if(mFragmentList==null){
            return 0;
        }
        // With no list the pager has no pages.
        return mFragmentList.size();
    }
}
