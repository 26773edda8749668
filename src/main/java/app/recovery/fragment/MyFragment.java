/*
 * Profile page whose four rows share one onClick handler. The handler dispatches on the clicked
 * view's id to open settings, open a fixed store link, rate the app, or show the quit variant of
 * the rate dialog. The Activity kept from onAttach is the context for the intent and the dialogs.
 */
package app.recovery.fragment;

import app.activity.SettingsActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.databinding.FragmentMyBinding;
import com.obrorix.recovery.myTool.LinkOpener;

import jonathanfinerty.once.Once;

import app.media.DialogManager;

public class MyFragment extends Fragment implements View.OnClickListener {

  public FragmentMyBinding binding;
  public Activity activity;

  public static MyFragment newInstance() {

    // The arguments bundle is empty; it only makes getArguments() non-null for this instance.
    Bundle args = new Bundle();

    MyFragment fragment = new MyFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    activity = (Activity) context;
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentMyBinding.inflate(inflater, container, false);
    setupListeners();
    return binding.rootView;
  }

  public final void setupListeners() {
    binding.clFreeApp.setOnClickListener(this);
    binding.clRate.setOnClickListener(this);
    binding.clSetting.setOnClickListener(this);
    binding.clQuit.setOnClickListener(this);
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View v) {
    // The lint suppression above is there because a switch on R.id values is flagged where ids may
    // not be compile-time constants.
    switch (v.getId()) {
      case R.id.clSetting:
        Intent intent = new Intent(activity, SettingsActivity.class);
        startActivity(intent);
        break;
      case R.id.clFreeApp:
        LinkOpener.openUrl("https://play.google.com/store/apps/details?id=com.example.freeapp");
        break;
      case R.id.clRate:
        // Once.beenDone checks a flag recorded under "rateTag". When the flag is set, a toast
        // replaces the dialog, so a user who has already rated is not asked again.
        if (Once.beenDone("rateTag")) {
          ToastUtils.showShort(StringUtils.getString(R.string.tv_you_have_rated, null));
        } else {
          DialogManager.getInstance().showRateDialog(activity, false, false);
        }
        break;
      case R.id.clQuit:
        // Quit reuses the rate dialog with its last argument set to true, whereas the rate row
        // passes false.
        DialogManager.getInstance().showRateDialog(activity, false, true);
        break;
    }
  }
}
