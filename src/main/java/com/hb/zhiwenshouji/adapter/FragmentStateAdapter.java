/*
 * Feeds ViewPager2 pages from a given list of Fragment instances, returning the instance stored at
 * each position rather than building a new one.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class FragmentStateAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {



    public List<Fragment> fragments;

    public FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages, so createFragment is never asked for a position in it.
        return fragments == null ? 0 : fragments.size();
    }


}
