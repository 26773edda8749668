/*
 * Covers the cleaner screens end to end in Robolectric: the Manage tab's junk figure, the
 * optimizing screen with the result screen it opens, and the capacity, huge-file and
 * duplicate-photo scans run by OptimizeScanActivity. Screens are reached in one of two ways: by
 * clicking through from MainActivity and taking the next started activity, or by setting a static
 * field (resultType, scanType) and then building the activity directly. The field must be set
 * first so the value is in place when the activity is created. Test files come from Tests.file.
 * JunkSizeManager's stored size and timestamp are kept through AppPrefs and AppSettings, which the
 * rules test sets by hand.
 */
package app.clean;

import static app.Tests.await;
import static app.Tests.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.model.ManageScanFile;
import com.obrorix.recovery.myTool.AppPrefs;
import com.obrorix.recovery.popups.PopupManageDelete;
import com.obrorix.recovery.popups.PopupRate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.Tests;
import app.activity.MainActivity;
import app.activity.OptimizeResultActivity;
import app.activity.OptimizeScanActivity;
import app.activity.OptimizingActivity;
import app.core.AppSettings;
import app.recovery.fragment.ManageFragment;

@RunWith(RobolectricTestRunner.class)
public class CleanTest {

    /**
     * Selecting tabManage and idling lets the fragment be added, after which it is looked up under
     * the tag f1.
     */
    private static ManageFragment cleanTab() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.bottomBar.setSelectedItemId(R.id.tabManage);
        Tests.idle();
        return (ManageFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
    }

    /** Runs the optimizing screen to its end and returns the result screen it opens. */
    private static OptimizeResultActivity optimize(OptimizingActivity optimizing) {
        // Advances the looper by 12 seconds, and the test relies on the optimizing screen
        // finishing and starting the result screen within that span.
        Tests.idleFor(12_000);
        return Tests.next(optimizing, OptimizeResultActivity.class).get();
    }

    /**
     * Sorted by name so comparisons ignore scan order. Each element must be a ManageScanFile, or
     * the cast throws ClassCastException.
     */
    private static List<String> names(List<?> files) {
        List<String> names = new ArrayList<>();
        for (Object file : files) {
            names.add(((ManageScanFile) file).getModelName());
        }
        names.sort(null);
        return names;
    }

    @Test
    public void optimizeNowCleansTheJunkAndTheTabShowsLessWhenBack() {
        ManageFragment tab = cleanTab();
        // Before any clean the figure must be at least one gigabyte, shown through
        // FileSizeUtils.formatSize(size, false).
        long junk = JunkSizeManager.getJunkSize();
        assertTrue(junk >= JunkSizeManager.ONE_GB);
        assertEquals(util.FileSizeUtils.formatSize(junk, false), tab.binding.junkSizeText.getText().toString());
        assertTrue(tab.binding.checkLayout.capacityPercent.getText().toString().endsWith("%"));

        tab.binding.optimizeNowButton.performClick();
        OptimizingActivity optimizing = Tests.next(tab.requireActivity(), OptimizingActivity.class).get();
        // The optimizing screen started from the junk button must show its junk size text.
        assertEquals(View.VISIBLE, optimizing.binding.tvJunkSize.getVisibility());
        OptimizeResultActivity result = optimize(optimizing);
        assertEquals(optimizing.getString(R.string.optimize_complete), result.binding.tvTitleDesc.getText().toString());

        // onResume is called by hand so the tab reads the size again. After a clean the size must
        // fall between 15 and 45 megabytes.
        tab.onResume();
        long after = JunkSizeManager.getJunkSize();
        assertTrue(after >= JunkSizeManager.FIFTEEN_MB && after <= JunkSizeManager.FORTY_FIVE_MB);
        assertEquals(util.FileSizeUtils.formatSize(after, false), tab.binding.junkSizeText.getText().toString());
    }

    @Test
    public void memoryBoostStopsTheAppsInBackgroundAndCountsOnTheResultScreen() {
        // A second installed package with one declared service, so that the boost has an app other
        // than this one to stop. The shadow ActivityManager records the package passed to
        // killBackgroundProcesses.
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.services = new ServiceInfo[]{new ServiceInfo()};
        shadowOf(Tests.app().getPackageManager()).installPackage(other);

        ManageFragment tab = cleanTab();
        tab.binding.checkLayout.optimizeMemoryLayout.performClick();
        OptimizingActivity optimizing = Tests.next(tab.requireActivity(), OptimizingActivity.class).get();
        // The stop is checked once animationDone is set, before the result screen exists.
        await(() -> optimizing.animationDone);
        ActivityManager manager = (ActivityManager) Tests.app().getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("org.example.other", shadowOf(manager).getBackgroundPackage());

        // Each memory boost must add 6 to the stored cache percent.
        int before = AppSettings.getCachePercent();
        OptimizeResultActivity result = optimize(optimizing);
        assertEquals(before + 6, AppSettings.getCachePercent());
        // a second boost brings the memory row to done
        OptimizingActivity.launch(result, 1);
        // launch(result, 1) starts the memory boost again from the result screen. After this
        // second run the memory row must read 100% and show the success icon.
        OptimizeResultActivity second = optimize(Tests.next(result, OptimizingActivity.class).get());
        assertEquals("100%", second.binding.includeCleanMenu.cachePercent.getText().toString());
        assertEquals(R.drawable.n_ic_manage_success,
                shadowOf(second.binding.includeCleanMenu.cacheStateIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resultScreenRowsOpenTheirScreens() {
        // Set before building so the result screen opens in type 5, whose rows are clicked below.
        OptimizeResultActivity.resultType = 5;
        OptimizeResultActivity result = Robolectric.buildActivity(OptimizeResultActivity.class).setup().get();
        // The guide row opens the rate popup, the memory row starts OptimizingActivity, and the
        // other three rows start OptimizeScanActivity. getNextStartedActivity pops each intent, so
        // every click is checked on its own.
        result.binding.includeCleanMenu.guideLayout.performClick();
        assertTrue(Tests.popup(result, PopupRate.class) != null);
        result.binding.includeCleanMenu.optimizeMemoryLayout.performClick();
        assertEquals(OptimizingActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        for (View row : Arrays.asList(result.binding.includeCleanMenu.optimizeCapacityLayout,
                result.binding.includeCleanMenu.hugeFileLayout, result.binding.includeCleanMenu.duplicatePhotoLayout)) {
            row.performClick();
            assertEquals(OptimizeScanActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void junkSizeRules() {
        AppPrefs prefs = AppPrefs.getInstance();
        // One second past the thirty-minute window, so a stored size with this timestamp counts as
        // expired.
        long halfHourAgo = System.currentTimeMillis() - JunkSizeManager.THIRTY_MINUTES_MS - 1000;
        // a stored size stays for thirty minutes
        prefs.putLong("JUNK_SIZE", 5L * JunkSizeManager.ONE_GB);
        AppSettings.saveJunkValueTime();
        assertEquals(5L * JunkSizeManager.ONE_GB, JunkSizeManager.refreshJunkSize());
        // and is drawn again after that
        prefs.putLong("JUNK_VALUE_TIME", halfHourAgo);
        long fresh = JunkSizeManager.refreshJunkSize();
        assertTrue(fresh >= JunkSizeManager.ONE_GB && fresh <= JunkSizeManager.TEN_GB);
        // right after a clean only a little junk comes back
        JunkSizeManager.setJunkSize(0, true);
        long small = JunkSizeManager.refreshJunkSize();
        assertTrue(small >= JunkSizeManager.FIFTEEN_MB && small <= JunkSizeManager.FORTY_FIVE_MB);
        assertFalse(AppSettings.isJunkValueCleared());
    }

    /** Runs a cleaner scan of the type to its end. */
    private static OptimizeScanActivity scan(int type) {
        // The static type is set before building. The loop then waits for scanning to turn false
        // and idles so that results posted to the main thread reach the adapters.
        OptimizeScanActivity.scanType = type;
        OptimizeScanActivity activity = Robolectric.buildActivity(OptimizeScanActivity.class).setup().get();
        await(() -> !activity.scanning);
        Tests.idle();
        return activity;
    }

    @Test
    public void capacityScanSortsInstallersDocumentsAndDownloadsAndDeletesTheSelection() throws Exception {
        // Scan type 2 puts the .apk and the .pdf in apkFiles and the .zip in downloadFiles, while
        // the photo goes into neither list.
        File apk = file("Apps/tool.apk", 3000, 0);
        File doc = file("Docs/report.pdf", 2000, 0);
        File download = file("Download/archive.zip", 5000, 0);
        file("DCIM/photo.jpg", 2000, 0);
        OptimizeScanActivity activity = scan(2);
        assertEquals(Arrays.asList("report.pdf", "tool.apk"), names(activity.apkFiles));
        assertEquals(Arrays.asList("archive.zip"), names(activity.downloadFiles));

        // Measuring and laying out the RecyclerView by hand creates its view holders, without
        // which findViewHolderForAdapterPosition returns null.
        activity.nodeAdapter.getRecyclerView().measure(0, 0);
        activity.nodeAdapter.getRecyclerView().layout(0, 0, 540, 3000);
        // rootNodes index 2 is the downloads group. Its position is looked up in the flattened
        // adapter data, because rows listed before it shift the index.
        int downloads = activity.nodeAdapter.getData().indexOf(activity.rootNodes.get(2));
        activity.nodeAdapter.getRecyclerView().findViewHolderForAdapterPosition(downloads)
                .itemView.findViewById(R.id.ivAllSelect).performClick();
        // Selecting that group alone puts its 5000 bytes in the capacity figure.
        assertEquals(util.FileSizeUtils.formatSize(5000, false), activity.binding.tvCapacityNum.getText().toString());

        // topView opens the delete confirmation. Confirming deletes only the selected download,
        // opens OptimizingActivity, and the result reports 5000 bytes freed.
        activity.binding.topView.performClick();
        Tests.popup(activity, PopupManageDelete.class).binding.sureText.performClick();
        OptimizingActivity optimizing = Tests.next(activity, OptimizingActivity.class).get();
        assertFalse(download.exists());
        assertTrue(apk.exists() && doc.exists());
        assertEquals(5000, optimize(optimizing).freedSize);
    }

    @Test
    public void hugeFileScanListsFilesOverTenMegabytesLargestFirst() throws Exception {
        // Files of TEN_MB + 1 and TEN_MB + 2048 bytes qualify, while one of exactly TEN_MB does
        // not, so the bound is strict.
        file("Movies/big.bin", (int) FileScanner.TEN_MB + 1, 0);
        file("Movies/bigger.bin", (int) FileScanner.TEN_MB + 2048, 0);
        file("Movies/limit.bin", (int) FileScanner.TEN_MB, 0);
        OptimizeScanActivity activity = scan(3);
        // Largest first, so bigger.bin comes before big.bin.
        assertEquals("bigger.bin", activity.hugeFileAdapter.getData().get(0).getModelName());
        assertEquals(Arrays.asList("big.bin", "bigger.bin"), names(activity.hugeFileAdapter.getData()));
        activity.binding.ivAllSelect.performClick();
        // Select-all sums (TEN_MB + 1) + (TEN_MB + 2048) = 2 × TEN_MB + 2049 bytes.
        assertEquals(util.FileSizeUtils.formatSize(2 * FileScanner.TEN_MB + 2049, false), activity.binding.tvCapacityNum.getText().toString());
    }

    @Test
    public void duplicateScanGroupsIdenticalPhotos() throws Exception {
        // a.jpg and its byte copy in Pictures must form one group. other.jpg has the same size but
        // must not join it, so equal size alone does not group files.
        File first = file("DCIM/a.jpg", 3000, 0);
        File copy = new File(first.getParentFile().getParentFile(), "Pictures/a copy.jpg");
        copy.getParentFile().mkdirs();
        FileUtils.copy(first, copy);
        file("DCIM/other.jpg", 3000, 0);
        OptimizeScanActivity activity = scan(4);
        // Three entries: a header reading group 1 from R.string.group_s, then the two matched
        // photos.
        assertEquals(3, activity.photoGroups.size());
        assertEquals(activity.getString(R.string.group_s, 1), activity.photoGroups.get(0).getHeader());
        List<Object> photos = new ArrayList<>();
        photos.add(activity.photoGroups.get(1).getScanFile());
        photos.add(activity.photoGroups.get(2).getScanFile());
        assertEquals(Arrays.asList("a copy.jpg", "a.jpg"), names(photos));
    }

    @Test
    public void hugeFileScanThatFindsNothingShowsItsEmptyText() {
        // Scan type 3 with no file over the limit shows the empty text, which names the huge-files
        // category.
        OptimizeScanActivity activity = scan(3);
        assertEquals(View.VISIBLE, activity.binding.tvEmptyDuplicate.getVisibility());
        assertEquals(activity.getString(R.string.desc_manage_scan_empty, activity.getString(R.string.huge_files)),
                activity.binding.tvEmptyDuplicate.getText().toString());
    }

    @Test
    public void duplicatesAreGroupedByHashOnly() {
        ManageScanFile a = new ManageScanFile();
        ManageScanFile b = new ManageScanFile();
        ManageScanFile c = new ManageScanFile();
        ManageScanFile d = new ManageScanFile();
        ManageScanFile e = new ManageScanFile();
        a.setMd5Hash("1");
        b.setMd5Hash("2");
        c.setMd5Hash("1");
        List<ManageScanFile> files = new ArrayList<>(Arrays.asList(a, b, c, d, e));
        List<List<ManageScanFile>> groups = DuplicateFinder.groupDuplicates(files);
        assertEquals(1, groups.size());
        assertEquals(Arrays.asList(a, c), groups.get(0));
        assertEquals(Arrays.asList(b, d, e), files);
    }
}
