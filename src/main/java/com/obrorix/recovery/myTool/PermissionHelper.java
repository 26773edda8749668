/*
 * Checks and requests storage access: from Android 11 on the all-files access setting, before that
 * the read and write runtime permissions. A request adds a headless RequestFragment that registers
 * its launchers in onCreate, launches once in onStart, then rechecks the real state, reports to
 * the callback and removes itself.
 */
package com.obrorix.recovery.myTool;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The storage permission the scans need: all-files access from Android 11 on, read and write
 * before. The request runs through a headless fragment that reports the answer.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted(List<String> permissions);

        void onDenied(List<String> permissions, boolean never);
    }

    public static List<String> storagePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Arrays.asList(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                : Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Checks the shared storage volume directly; the runtime permission list is not
            // consulted on these versions.
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        for (String permission : storagePermissions()) {
            // One missing permission is enough to report false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestStoragePermission(Activity activity, PermissionCallback callback) {
        // The activity must be a FragmentActivity for the cast below; commitNow attaches the
        // fragment before this method returns.
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        private ActivityResultLauncher<Intent> settingsLauncher;
        private ActivityResultLauncher<String[]> runtimeLauncher;
        /**
         * Guards against launching again on each later onStart, such as when the user comes back
         * from the settings screen.
         */
        private boolean launched;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Registration must happen before the fragment is started; both results are ignored
            // because report reads the permission state afresh.
            settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> report());
            runtimeLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> report());
        }

        @Override
        public void onStart() {
            super.onStart();
            if (launched) {
                return;
            }
            launched = true;
            // A fragment recreated by the system has no callback, so it removes itself without
            // asking.
            if (callback == null) {
                finish();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Opens this app's all-files access page in system settings.
                settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())));
            } else {
                runtimeLauncher.launch(storagePermissions().toArray(new String[0]));
            }
        }

        private void report() {
            List<String> permissions = storagePermissions();
            if (hasStoragePermission(requireContext())) {
                callback.onGranted(permissions);
            } else {
                // Only below Android 11: a denied READ_EXTERNAL_STORAGE with no rationale to show
                // is reported as never; from Android 11 on, never is always false.
                boolean never = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                        && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissions.get(0));
                callback.onDenied(permissions, never);
            }
            finish();
        }

        private void finish() {
            // Allowing state loss lets the removal go through even after the activity saved its
            // state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
