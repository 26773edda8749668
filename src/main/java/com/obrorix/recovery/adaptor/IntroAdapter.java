/*
 * Backs the intro pager with four pages built once in the constructor and handed out by index.
 */
package com.obrorix.recovery.adaptor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.recovery.fragment.IntroPageFour;
import app.recovery.fragment.IntroPageOne;
import app.recovery.fragment.IntroPageThree;
import app.recovery.fragment.IntroPageTwo;

import java.util.ArrayList;
import java.util.List;

public class IntroAdapter extends FragmentStateAdapter {
    /**
     * Insertion order is the page order shown to the user.
     */
    public final List<Fragment> fragmentList = new ArrayList<>();

    public IntroAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragmentList.add(IntroPageOne.newInstance());
        fragmentList.add(IntroPageTwo.newInstance());
        fragmentList.add(IntroPageThree.newInstance());
        fragmentList.add(IntroPageFour.newInstance());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same stored instance on each call. A position outside 0 to 3 throws
        // IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
