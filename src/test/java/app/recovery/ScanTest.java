/*
 * Robolectric tests of the file scans. Each places files under external storage, starts
 * ScanActivity with a scan type extra and waits until the scanning popup's complete button shows.
 * It then reads the fragment's adapters: photo, video and audio results come as folder groups in
 * folderAdapter, and document and recent results as one list in mediaAdapter. Further tests follow
 * a found photo into the recycle bin and check the per-scan list limits and the empty-storage
 * state. The rest cover the helpers that classify files by extension, filter them by scan type and
 * group them by folder.
 */
package app.recovery;

import static app.Tests.await;
import static app.Tests.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.obrorix.recovery.R;
import com.obrorix.recovery.model.ScanFileModel;
import com.obrorix.recovery.myTool.FileClassifier;
import com.obrorix.recovery.popups.PopupPhotoPreview;
import com.obrorix.recovery.popups.PopupScanComplete;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.Tests;
import app.activity.FileListActivity;
import app.activity.MainActivity;
import app.activity.RestoreResultActivity;
import app.activity.ScanActivity;
import app.core.AppSettings;
import app.media.ScanGrouper;
import app.protect.ProtectedFile;
import app.media.ScanManager;
import app.recovery.fragment.RecoveryFragment;
import app.recovery.fragment.ScanFragmentBase;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Controllers of the scan screens opened in a test; closeScreens pauses, stops and destroys
     * each one after the test so none outlives it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /**
     * Eight files of each kind, some in known and some in unknown folders. The recent-scan test
     * expects those created with last argument 1 to be listed and those created with 200 to be
     * left out.
     */
    @Before
    public void placeFiles() throws Exception {
        Tests.grantStorage();
        file("DCIM/a.jpg", 2000, 1);
        file("DCIM/b.png", 2000, 200);
        file("MyPics/c.jpg", 2000, 1);
        file("DCIM/clip.mp4", 3000, 1);
        file("Movies/old.mkv", 3000, 200);
        file("Music/song.mp3", 1500, 1);
        file("Docs/report.pdf", 1200, 1);
        file("Docs/notes.txt", 1200, 200);
    }

    /** Runs a scan to its end and returns its fragment. */
    private ScanFragmentBase scan(String type) {
        return scanned(Robolectric.buildActivity(ScanActivity.class,
                new Intent().putExtra(ScanActivity.KEY_MODEL_TYPE, type)).setup());
    }

    /**
     * The controller is added to screens before the wait, so it is still torn down if the await
     * fails. The fragment is read from flScanContainer.
     */
    private ScanFragmentBase scanned(ActivityController<ScanActivity> screen) {
        screens.add(screen);
        ScanActivity activity = screen.get();
        await(() -> activity.scanningPopup.binding.complete.getVisibility() == View.VISIBLE);
        return (ScanFragmentBase) activity.getSupportFragmentManager().findFragmentById(R.id.flScanContainer);
    }

    /**
     * Sorting the names lets assertions ignore the order in which a scan finds files.
     */
    private static List<String> names(List<ScanFileModel> files) {
        List<String> names = new ArrayList<>();
        for (ScanFileModel file : files) {
            names.add(file.getModelName());
        }
        names.sort(null);
        return names;
    }

    /**
     * Group 0 holds every photo found, group 1 the two DCIM photos, and group 2 c.jpg from MyPics.
     * Pressing complete then opens PopupScanComplete with the easy-scan type.
     */
    @Test
    public void photoScanFindsThePhotosGroupedByFolder() {
        ScanFragmentBase fragment = scan("photoEasyMedia");
        List<List<ScanFileModel>> groups = fragment.folderAdapter.getData();
        assertEquals(3, groups.size());
        assertEquals(List.of("a.jpg", "b.png", "c.jpg"), names(groups.get(0)));
        assertEquals(List.of("a.jpg", "b.png"), names(groups.get(1)));
        assertEquals("DCIM", groups.get(1).get(0).getModelParentName());
        assertEquals(List.of("c.jpg"), names(groups.get(2)));
        assertTrue(fragment.folderClassifier.isOtherGroupAdded());

        ScanActivity activity = (ScanActivity) fragment.requireActivity();
        activity.scanningPopup.binding.complete.performClick();
        PopupScanComplete complete = Tests.popup(activity, PopupScanComplete.class);
        assertEquals(PopupScanComplete.COMPLETE_EASY_SCAN, complete.scanType);
    }

    @Test
    public void aFoundPhotoIsPreviewedAndRestoredIntoTheRecycleBin() {
        ScanFragmentBase fragment = scan("photoEasyMedia");
        fragment.folderAdapter.getRecyclerView().measure(0, 0);
        fragment.folderAdapter.getRecyclerView().layout(0, 0, 540, 2000);
        // Position 1 is the DCIM group, so the file list is titled DCIM and shows its two photos;
        // tapping the first row opens the photo preview.
        fragment.folderAdapter.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        FileListActivity list = Tests.next(fragment.requireActivity(), FileListActivity.class).get();
        assertEquals("DCIM", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(2, list.adapter.getItemCount());
        RecyclerView rows = list.findViewById(R.id.rvFiles);
        rows.measure(0, 0);
        rows.layout(0, 0, 540, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        PopupPhotoPreview preview = Tests.popup(list, PopupPhotoPreview.class);
        Tests.idleFor(1000);
        // not subscribed: the restore runs after the rewarded ad
        preview.findViewById(R.id.btRestore).performClick();
        Tests.idle();
        // turned while it waits: the restore is still kept once
        RestoreResultActivity result = Tests.next(list, RestoreResultActivity.class).recreate().get();
        Tests.idleFor(3500);
        // After the first row appears, the 300 ms pause gives a second restore time to appear, so
        // the count of exactly 1 checks that the restore ran once. The row's original path is the
        // previewed file, marked as a scan recovery.
        await(() -> !Tests.binRows().isEmpty());
        Tests.pause(300);
        assertEquals(1, Tests.binRows().size());
        ProtectedFile kept = Tests.binRows().get(0);
        assertEquals(list.adapter.getItem(0).getModelPath(), kept.getOriginalPath());
        assertTrue(kept.isScanRecFile());
        assertEquals(View.VISIBLE, result.binding.successLayout.getVisibility());
    }

    @Test
    public void quickAndDeepScansListNoMorePhotosThanTheirLimit() throws Exception {
        // These 300 photos in Camera plus the 3 from placeFiles make 303: the easy scan lists 100,
        // the thorough scan 300 and the power scan all 303 in group 0.
        for (int i = 0; i < 300; i++) {
            file("Camera/" + i + ".jpg", 10, 1);
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tests.idle();
        RecoveryFragment tab = (RecoveryFragment) home.getSupportFragmentManager().findFragmentByTag("f0");
        View[] buttons = {tab.binding.easyScan, tab.binding.thoroughScan, tab.binding.powerScan};
        int[] listed = {100, 300, 303};
        for (int i = 0; i < buttons.length; i++) {
            Tests.pause(550);
            buttons[i].performClick();
            Tests.idle();
            assertEquals(listed[i], scanned(Tests.next(home, ScanActivity.class)).folderAdapter.getData().get(0).size());
        }
    }

    @Test
    public void videoScanFindsTheVideos() {
        assertEquals(List.of("clip.mp4", "old.mkv"), names(scan("videoMedia").folderAdapter.getData().get(0)));
    }

    @Test
    public void audioScanFindsTheAudio() {
        assertEquals(List.of("song.mp3"), names(scan("audioMedia").folderAdapter.getData().get(0)));
    }

    @Test
    public void documentScanListsTheDocuments() {
        assertEquals(List.of("notes.txt", "report.pdf"), names(scan("documentMedia").mediaAdapter.getData()));
    }

    @Test
    public void recentScanListsOnlyFilesOfTheLast90Days() {
        // Only files created with 1 are listed, across all kinds; b.png, old.mkv and notes.txt,
        // made with 200, are left out.
        assertEquals(List.of("a.jpg", "c.jpg", "clip.mp4", "report.pdf", "song.mp3"),
                names(scan("recentMedia").mediaAdapter.getData()));
    }

    @Test
    public void scanOfEmptyStorageEndsInTheNothingFoundState() {
        // Deleting everything under the storage root, including the files from placeFiles, makes
        // the power scan end with tvScanFailed visible, the scan_failed text and the
        // FAILED_POWER_SCAN popup type.
        FileUtils.deleteAllInDir(AppSettings.EXTERNAL_STORAGE_PATH);
        ScanActivity activity = (ScanActivity) scan("photoPowerMedia").requireActivity();
        assertEquals(View.VISIBLE, activity.scanningPopup.binding.tvScanFailed.getVisibility());
        assertEquals(activity.getString(R.string.scan_failed), activity.scanningPopup.binding.tvScanning.getText().toString());
        activity.scanningPopup.binding.complete.performClick();
        assertEquals(PopupScanComplete.FAILED_POWER_SCAN, Tests.popup(activity, PopupScanComplete.class).scanType);
    }

    @Test
    public void fileKindsAreToldByExtension() {
        assertTrue(FileClassifier.isImage(new File("x/A.JPG")));
        assertTrue(FileClassifier.isVideo(new File("x/a.mkv")));
        assertTrue(FileClassifier.isAudio(new File("x/a.m4a")));
        assertTrue(FileClassifier.isDocument(new File("x/a.docx")));
        assertTrue(FileClassifier.isApkDoc(new File("x/a.apk")));
        assertFalse(FileClassifier.isImage(new File("x/a.jpg.txt")));
        assertFalse(FileClassifier.isDocument(new File("x/noextension")));
    }

    @Test
    public void recentFilesAreLimitedByAgeAndOtherScansAreNot() {
        File old = new File("x/old.jpg") {
            @Override
            public long lastModified() {
                return 1000;
            }
        };
        assertFalse(ScanManager.matches(old, "recentMedia", 2000));
        assertTrue(ScanManager.matches(old, "recentMedia", 500));
        assertTrue(ScanManager.matches(old, "photoEasyMedia", 0));
        assertFalse(ScanManager.matches(new File("x/a.mp3"), "photoEasyMedia", 0));
    }

    @Test
    public void grouperKeepsAllFirstKnownFoldersByNameAndOtherLast() {
        ScanGrouper grouper = new ScanGrouper("photoEasyMedia");
        for (String path : new String[]{"s/Screenshots/1.png", "s/x/2.png", "s/Camera/3.png", "s/camera/4.png"}) {
            grouper.addFile(new ScanFileModel(new File(path), "photoEasyMedia"));
        }
        List<List<ScanFileModel>> groups = grouper.getGroups();
        assertEquals(4, groups.size());
        assertEquals(4, groups.get(0).size());
        assertEquals("Camera", groups.get(1).get(0).getModelParentName());
        assertEquals(2, groups.get(1).size());
        assertEquals("Screenshots", groups.get(2).get(0).getModelParentName());
        assertEquals("x", groups.get(3).get(0).getModelParentName());
        assertNotNull(new ScanGrouper("videoMedia"));
        assertFalse(new ScanGrouper("videoMedia").isKnownFolder("Screenshots"));
    }
}
