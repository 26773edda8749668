/*
 * open stores the group's list in the static files field and starts the screen. onCreate then
 * shows that list in a three-column grid through MediaItemAdapter, so open must run before the
 * activity is created. Tapping an image opens an XPopup photo preview tied to the tapped
 * thumbnail. Tapping any other file sends its path to PreviewRouter.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.obrorix.recovery.R;
import com.obrorix.recovery.adaptor.MediaItemAdapter;
import com.obrorix.recovery.model.ScanFileModel;
import com.obrorix.recovery.myTool.FileClassifier;
import com.obrorix.recovery.popups.PopupPhotoPreview;

import java.io.File;
import java.util.List;

/** The files of one folder group of a scan; a photo opens in the preview with restore. */
public class FileListActivity extends BaseActivity {
    /**
     * Intent keys shared by open and onCreate.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MODEL_TYPE = "modelType";
    /** The group being shown; a list of found files is too large for an intent. */
    public static List<ScanFileModel> files;

    public MediaItemAdapter adapter;
    /**
     * Kept from the intent only to pass on to the photo preview.
     */
    public String modelType;

    public static void open(Activity activity, String title, List<ScanFileModel> list, String modelType) {
        // Set before startActivity so onCreate finds the list already in place.
        files = list;
        Intent intent = new Intent(activity, FileListActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_MODEL_TYPE, modelType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        modelType = getIntent().getStringExtra(KEY_MODEL_TYPE);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra(KEY_TITLE));
        findViewById(R.id.ivBack).setOnClickListener(v -> handleBack());
        RecyclerView list = findViewById(R.id.rvFiles);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MediaItemAdapter(R.layout.item_scan_media, files, this);
        // Only the tapped view and its position are used; the position selects the model from the
        // adapter.
        adapter.setOnItemClickListener((a, view, position) -> onFileClick(view, position));
        list.setAdapter(adapter);
    }

    private void onFileClick(View view, int position) {
        ScanFileModel model = adapter.getItem(position);
        // Decided by FileClassifier from the file itself, not by the group's modelType.
        if (FileClassifier.isImage(new File(model.getModelPath()))) {
            PopupPhotoPreview preview = new PopupPhotoPreview(this, model, position, model.getModelPath(), modelType, null, false);
            // The tapped cell's ImageView and the file path are the preview's source, and Glide
            // loads the full image.
            preview.setSingleSrcView((ImageView) view.findViewById(R.id.ivImage), model.getModelPath())
                    .setXPopupImageLoader(new SmartGlideImageLoader());
            new XPopup.Builder(this).asCustom(preview).show();
        } else {
            // Non-image files go to PreviewRouter, which hands them to FileOpener.
            PreviewRouter.open(this, model.getModelPath(), true);
        }
    }
}
