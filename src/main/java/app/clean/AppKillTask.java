/*
 * Runs on an AsyncTask background thread. It picks packages that are neither system apps nor this
 * app, asks ActivityManager to kill their background processes, and publishes each one as a
 * CleanTaskModel. On API 26 and above it scans installed packages that declare services; on older
 * versions it walks the running services instead. When the loop ends, onPostExecute calls the
 * finish listener on the main thread. No list is returned, so callers learn of each app only
 * through progress updates.
 */
package app.clean;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import com.obrorix.recovery.model.CleanTaskModel;

import java.util.ArrayList;
import java.util.List;

public class AppKillTask extends AsyncTask<Void, CleanTaskModel, ArrayList<CleanTaskModel>> {

    public interface OnFinishListener {
        void onFinished();
    }

    public final Context context;
    public final ActivityManager activityManager;
    public final OnFinishListener listener;

    public AppKillTask(Context context, OnFinishListener listener) {
        // Keeps the application context, so the task does not hold a caller's Activity while it
        // runs.
        this.context = context.getApplicationContext();
        this.listener = listener;
        activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public void onPreExecute() {
    }

    @SuppressLint({"WrongConstant", "QueryPermissionsNeeded"})
    @Override
    public ArrayList<CleanTaskModel> doInBackground(Void... voids) {
        PackageManager pm = context.getPackageManager();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // API 26+
            int flags = 21375;
            List<PackageInfo> packages = pm.getInstalledPackages(flags);

            for (PackageInfo pi : packages) {
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(pi.packageName, 0);
                    // A package passes only if it has at least one service, its name does not
                    // contain this app's package name, and it has neither system flag. The
                    // contains check also skips packages whose names extend this app's name.
                    if (pi.services != null && pi.services.length > 0 && !pi.packageName.contains(context.getPackageName()) && appInfo != null && isThirdPartyApp(appInfo)) {
                        CleanTaskModel app = new CleanTaskModel(pm, appInfo);
                        // killBackgroundProcesses is called before publishProgress, so each
                        // published model names a package that has already been targeted.
                        activityManager.killBackgroundProcesses(app.getAppInfoItem().packageName);
                        publishProgress(app);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo service : runningServices) {
                // A null PackageManager ends the work early; doInBackground still returns null, so
                // onPostExecute runs and calls the listener.
                if (pm == null) return null;
                try {
                    // There is one lookup per running service, so a package with several running
                    // services is killed and published once for each service.
                    PackageInfo pkgInfo = pm.getPackageInfo(service.service.getPackageName(), PackageManager.GET_ACTIVITIES);
                    if (pkgInfo != null) {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgInfo.packageName, 0);
                        if (applicationInfo != null && !pkgInfo.packageName.contains(context.getPackageName()) && isThirdPartyApp(applicationInfo)) {
                            CleanTaskModel app = new CleanTaskModel(pm, applicationInfo);
                            activityManager.killBackgroundProcesses(app.getAppInfoItem().packageName);
                            publishProgress(app);
                        }
                    }
                } catch (Exception e) {
                    // Any failure for one service, including an unknown package name, is printed
                    // and the loop goes on to the next service.
                    e.printStackTrace();
                }
            }
        }
        // The result is null on both paths; published models are the only output.
        return null;
    }

    @Override
    public void onProgressUpdate(CleanTaskModel... values) {
        super.onProgressUpdate(values);
    }

    @Override
    public void onPostExecute(ArrayList<CleanTaskModel> result) {
        // With a null listener the task ends without telling anyone.
        if (listener != null) {
            listener.onFinished();
        }
    }

    public boolean isThirdPartyApp(ApplicationInfo applicationInfo) {
        // Example: flags with FLAG_SYSTEM give a nonzero mask and false. A user-installed app with
        // neither bit gives zero and true. Updated system apps are also excluded.
        return (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0;
    }
}
