/*
 * Robolectric tests that drive the recycle bin screen through its real views and check what the
 * list shows, which bin rows are stored and which files remain on disk. Before each test, fillBin
 * stores two rows: a newer one whose kept path is the photo itself, and an older one whose kept
 * copy sits in the protect folder. Each test opens the screen with open(), which waits for the
 * first load and lays the list out so row views exist. It then acts by long-pressing or tapping
 * rows and pressing bar buttons, and confirm() accepts the latest dialog. Results are polled with
 * await because the stored rows and the adapter change only some time after a click.
 */
package app.recovery;

import static app.Tests.await;
import static app.Tests.binRows;
import static app.Tests.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorix.recovery.R;
import com.obrorix.recovery.popups.MyAttachPopupView;
import com.obrorix.recovery.popups.PopupRecoverSuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import app.Tests;
import app.activity.RecoverPreviewActivity;
import app.activity.RecycleBinActivity;
import app.protect.ProtectedFile;
import utils.ProtectDirUtils;

@RunWith(RobolectricTestRunner.class)
public class BinTest {
    /**
     * The file at DCIM/photo.jpg, which the newer row records as both its original path and its
     * kept path.
     */
    private File photo;
    /**
     * A 4096-byte file inside the protect folder: the kept copy of the older row, whose original
     * gone.jpg is never created on disk.
     */
    private File kept;

    /**
     * Builds an image row whose size is read from the kept file, so it is 0 when that file does
     * not exist; time is the delete time that orders the list.
     */
    private static ProtectedFile row(File original, File protect, boolean scanRec, long time) {
        ProtectedFile file = new ProtectedFile();
        file.setFileName(original.getName());
        file.setOriginalPath(original.getPath());
        file.setProtectPath(protect.getPath());
        file.setMimeType("image/jpeg");
        file.setFileType(1);
        file.setFileSize(protect.length());
        file.setDeleteTime(time);
        file.setScanRecFile(scanRec);
        return file;
    }

    /**
     * The photo row gets delete time 2000 and the gone.jpg row gets 1000, so the list tests expect
     * photo.jpg at position 0 and gone.jpg at position 1.
     */
    @Before
    public void fillBin() throws Exception {
        photo = file("DCIM/photo.jpg", 2048, 0);
        kept = file(ProtectDirUtils.getProtectDir(Tests.app()).getName() + "/kept.jpg", 4096, 0);
        Tests.keep(row(photo, photo, true, 2000));
        Tests.keep(row(new File(photo.getParent(), "gone.jpg"), kept, false, 1000));
    }

    /**
     * The await also ends when the empty view shows, so open() returns for an empty bin too.
     * Measuring and laying out the list at 540x2000 creates view holders, without which
     * findViewHolderForAdapterPosition returns null.
     */
    private static RecycleBinActivity open() {
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
        await(() -> !bin.adapter.getData().isEmpty() || bin.binding.emptyView.getVisibility() == View.VISIBLE);
        RecyclerView list = bin.binding.mediaList;
        list.measure(0, 0);
        list.layout(0, 0, 540, 2000);
        return bin;
    }

    /**
     * Tests call this right after the action that opens a confirm dialog, because it clicks
     * btn_confirm on whichever dialog was shown last.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * Row 1 is gone.jpg, and its size label formats the kept file's 4096 bytes as 4.00KB through
     * the bin_file_size string; the empty view stays gone while rows exist.
     */
    @Test
    public void listShowsEveryRowNewestFirst() {
        RecycleBinActivity bin = open();
        assertEquals(2, bin.adapter.getData().size());
        assertEquals("photo.jpg", bin.adapter.getItem(0).getFileName());
        View row = bin.binding.mediaList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("gone.jpg", ((android.widget.TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals(bin.getString(R.string.bin_file_size, "4.00KB"),
                ((android.widget.TextView) row.findViewById(R.id.tvSize)).getText().toString());
        assertEquals(View.GONE, bin.binding.emptyView.getVisibility());
    }

    /**
     * A long press enters edit mode and selects only the pressed row; binSelect then selects both
     * rows, and its icon switches to n_ic_bin_select.
     */
    @Test
    public void longPressAndSelectAllPickRows() {
        RecycleBinActivity bin = open();
        bin.binding.mediaList.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertTrue(bin.adapter.isEditMode());
        assertEquals(1, bin.adapter.getSelectedItems().size());
        assertEquals(View.VISIBLE, bin.binding.selectView.getVisibility());
        bin.binding.binSelect.performClick();
        assertEquals(2, bin.adapter.getSelectedItems().size());
        assertEquals(R.drawable.n_ic_bin_select, shadowOf(bin.binding.binSelectIcon.getDrawable()).getCreatedFromResId());
    }

    /**
     * Only the older row is picked, so one stored row is left and its kept file is removed, while
     * photo, which the other row keeps, stays on disk. The adapter is awaited separately because
     * the list may update later than the stored rows.
     */
    @Test
    public void deleteRemovesThePickedRowAndItsKeptFileAfterTheConfirm() {
        RecycleBinActivity bin = open();
        bin.binding.mediaList.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        bin.binding.binDelete.performClick();
        confirm();
        await(() -> binRows().size() == 1);
        assertFalse(kept.exists());
        assertTrue(photo.exists());
        await(() -> bin.adapter.getData().size() == 1);
    }

    /**
     * Recovering row 0 (photo.jpg) removes its stored row and leaves gone.jpg. The success popup
     * appears, a toast names the original path, and photo still exists because its kept path is
     * the original itself.
     */
    @Test
    public void recoverRunsAfterTheRewardedAdAndShowsTheSuccessPopup() {
        RecycleBinActivity bin = open();
        Tests.idle();
        bin.binding.mediaList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        bin.binding.binRecover.performClick();
        await(() -> binRows().size() == 1);
        assertEquals("gone.jpg", binRows().get(0).getFileName());
        await(() -> Tests.popup(bin, PopupRecoverSuccess.class) != null);
        assertTrue(photo.exists());
        assertEquals("Recovered to " + photo.getPath(), Tests.toast());
    }

    /**
     * The stream registered for entry throws on every byte written, so copying the older row out
     * fails. The row and its kept file must remain, entry must end up among the store's deleted
     * URIs, and the success popup still appears.
     */
    @Test
    public void aRecoverThatCannotWriteKeepsItsRowAndStillReports() {
        // the store is full: its new entry takes no bytes
        Uri entry = Uri.parse(MediaStore.Files.getContentUri("external_primary") + "/1");
        ShadowContentResolver store = shadowOf(Tests.app().getContentResolver());
        store.setNextDatabaseIdForInserts(0);
        store.registerOutputStream(entry, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
        RecycleBinActivity bin = open();
        Tests.idle();
        bin.binding.mediaList.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        bin.binding.binRecover.performClick();
        await(() -> Tests.popup(bin, PopupRecoverSuccess.class) != null);
        assertEquals(2, binRows().size());
        assertTrue(kept.exists());
        assertTrue(store.getDeletedUris().contains(entry));
    }

    /**
     * Sharing picked row 0 starts a chooser whose wrapped ACTION_SEND_MULTIPLE intent carries
     * exactly one stream URI, whose path ends in photo.jpg.
     */
    @Test
    public void shareHandsThePickedPathsToAChooser() {
        RecycleBinActivity bin = open();
        bin.binding.mediaList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        bin.binding.binShare.performClick();
        Intent chooser = shadowOf(bin).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        assertTrue(streams.get(0).getPath().endsWith("photo.jpg"));
    }

    /**
     * The trash icon opens an attached menu whose tvText entry leads to a confirm dialog. The
     * empty view is asserted at once, while the emptied stored rows are awaited.
     */
    @Test
    public void clearEmptiesTheBinAndShowsTheEmptyView() {
        RecycleBinActivity bin = open();
        bin.binding.recycleBinIcon.performClick();
        MyAttachPopupView menu = Tests.popup(bin, MyAttachPopupView.class);
        menu.findViewById(R.id.tvText).performClick();
        confirm();
        assertEquals(View.VISIBLE, bin.binding.emptyView.getVisibility());
        await(() -> binRows().isEmpty());
        assertFalse(kept.exists());
    }

    /**
     * A plain tap, not a long press, opens RecoverPreviewActivity for gone.jpg; its btOpen button
     * finishes the preview and removes that row, leaving one.
     */
    @Test
    public void tapOpensThePreviewWhereTheFileIsDeleted() {
        RecycleBinActivity bin = open();
        bin.binding.mediaList.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecoverPreviewActivity preview = Tests.next(bin, RecoverPreviewActivity.class).get();
        preview.findViewById(R.id.btOpen).performClick();
        assertTrue(preview.isFinishing());
        await(() -> binRows().size() == 1);
    }

    /**
     * With 23 extra rows the bin holds 25. The first load lists 20 and the page index reads 2; a
     * forced load-more brings in the remaining 5 and moves the index to 3.
     */
    @Test
    public void pagesLoadAsTheListReachesItsEnd() throws Exception {
        for (int i = 0; i < 23; i++) {
            Tests.keep(row(photo, photo, true, 10_000 + i));
        }
        RecycleBinActivity bin = open();
        assertEquals(20, bin.adapter.getData().size());
        assertEquals(2, bin.selectHelper.getPageIndex());
        bin.adapter.getLoadMoreModule().loadMoreToLoading();
        await(() -> bin.adapter.getData().size() == 25);
        assertEquals(3, bin.selectHelper.getPageIndex());
    }

    /**
     * toggleItem does nothing outside edit mode, and index 2 lies past the two rows, so it selects
     * nothing. toggleSelectAll alternates between all and none, leaving edit mode clears a full
     * selection, and getSelectedPaths still returns non-null.
     */
    @Test
    public void selectionRulesOfTheAdapter() {
        RecycleBinActivity bin = open();
        bin.adapter.toggleItem(0);
        assertTrue(bin.adapter.getSelectedItems().isEmpty());
        bin.adapter.setEditMode(true);
        bin.adapter.toggleItem(2);
        assertTrue(bin.adapter.getSelectedItems().isEmpty());
        bin.adapter.toggleSelectAll();
        assertTrue(bin.adapter.isAllSelected());
        bin.adapter.toggleSelectAll();
        assertTrue(bin.adapter.getSelectedItems().isEmpty());
        bin.adapter.toggleSelectAll();
        bin.adapter.setEditMode(false);
        assertTrue(bin.adapter.getSelectedItems().isEmpty());
        assertNotNull(bin.adapter.getSelectedPaths());
    }
}
