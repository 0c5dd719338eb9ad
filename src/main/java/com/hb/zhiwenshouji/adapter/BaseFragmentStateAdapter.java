/*
 * Serves a ViewPager2 from a list of BaseFragment pages that callers fill or replace. Page ids
 * come from each fragment's hashCode, and containsItem checks the same ids, so the pager can match
 * kept pages to their fragments after a removal.
 */
package com.hb.zhiwenshouji.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.hb.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentStateAdapter extends FragmentStateAdapter {

    public List<BaseFragment<?>> fragments = new ArrayList<>();

    public BaseFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * The index must lie within the list or remove throws. After removal, the pages from the index
     * onward are rebound. For example, removing index 1 from 4 pages notifies a change of 2 items
     * starting at 1.
     */
    public void removeFragment(int index) {
        fragments.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, fragments.size() - index);
    }

    public void setFragments(List<BaseFragment<?>> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int i) {
        return fragments.get(i);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    /**
     * A page's id is its fragment's, not its position, so a page that shifts keeps its fragment.
     */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    /**
     * Scans the list for a fragment whose hashCode equals itemId, the same value getItemId
     * returns. An empty list gives false.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (BaseFragment<?> fragment : fragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
