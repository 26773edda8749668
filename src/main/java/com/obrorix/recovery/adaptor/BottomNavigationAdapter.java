package com.obrorix.recovery.adaptor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.recovery.fragment.ManageFragment;
import app.recovery.fragment.MyFragment;
import app.recovery.fragment.RecoveryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-navigation pages: recovery, manage, my. List order is the tab order.
 */
public class BottomNavigationAdapter  extends FragmentStateAdapter {
    public final List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Fragments are built once, here, and first_install only reaches RecoveryFragment.
     */
    public BottomNavigationAdapter(@NonNull FragmentActivity fragmentActivity,boolean first_install) {
        super(fragmentActivity);
        fragmentList.add(RecoveryFragment.newInstance(first_install));
        fragmentList.add(ManageFragment.newInstance());
        fragmentList.add(MyFragment.newInstance());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance for the position instead of building a new one.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
