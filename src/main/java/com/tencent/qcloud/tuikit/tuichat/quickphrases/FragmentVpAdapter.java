/*
 * FragmentStateAdapter asks getItemCount for the page count and createFragment for each page,
 * which returns the fragment already held in the list.
 */
package com.tencent.qcloud.tuikit.tuichat.quickphrases;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2, one per given fragment, in list order.
 */
public class FragmentVpAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public FragmentVpAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The list is kept by reference, so adding or removing items changes the page count at
        // once.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
