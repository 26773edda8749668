/*
 * Keeps the host context as an Activity when attached, so subclasses can pass it to adapters, ads
 * and launches; a non-Activity context throws ClassCastException.
 */
package app.recovery.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import me.yokeyword.fragmentation.SupportFragment;

public class SupportBaseFragment extends SupportFragment {

    public Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }
}
