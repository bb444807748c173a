/*
 * Serves a given list of fragments to a ViewPager2. Each page position returns the fragment at
 * that index in the list passed to the constructor, and the page count is that list's size.
 */
package com.jw.smartcloud.adapter_common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPagerFmAdapter extends FragmentStateAdapter {
    /**
     * Stored as given, not copied, so the caller and the adapter share one list.
     */
    public List<Fragment> fragments;

    public ViewPagerFmAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments=fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
