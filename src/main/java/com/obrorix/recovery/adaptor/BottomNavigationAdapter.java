/*
 * Supplies the three fragments behind the bottom-navigation pager and builds a fresh one for each
 * position the pager requests.
 */
package com.obrorix.recovery.adaptor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.recovery.fragment.ManageFragment;
import app.recovery.fragment.MyFragment;
import app.recovery.fragment.RecoveryFragment;

/**
 * Bottom-navigation pages: recovery, manage, my. The position is the tab order.
 */
public class BottomNavigationAdapter  extends FragmentStateAdapter {
    /**
     * Read only when the page at position 0 is created.
     */
    public final boolean firstInstall;

    /**
     * first_install only reaches RecoveryFragment.
     */
    public BottomNavigationAdapter(@NonNull FragmentActivity fragmentActivity,boolean first_install) {
        super(fragmentActivity);
        this.firstInstall = first_install;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter needs a new fragment on every call.
        switch (position) {
            case 0:
                return RecoveryFragment.newInstance(firstInstall);
            case 1:
                return ManageFragment.newInstance();
            // Every position other than 0 and 1 lands here, and with a count of 3 that is position
            // 2.
            default:
                return MyFragment.newInstance();
        }
    }

    @Override
    public int getItemCount() {
        // Has to equal the number of cases createFragment distinguishes.
        return 3;
    }
}
