/*
 * Renders each group of scan results, one list per row, as a folder card. Audio groups show only a
 * title and a count, and other groups also show up to four thumbnails. The title depends on the
 * row's place in the data. The first group is labelled "all", and the last is labelled "other"
 * only when the ScanGrouper reports that an other group was added. Every other row uses its first
 * file's parent name. The adapter only reads the grouper's flag while binding and never changes
 * the data.
 */
package com.obrorix.recovery.adaptor;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorix.recovery.R;
import com.obrorix.recovery.model.ScanFileModel;

import java.util.List;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import app.media.ScanGrouper;

public class FolderClassifyAdapter extends BaseQuickAdapter<List<ScanFileModel>, BaseViewHolder> {

    public final ScanGrouper callback;

    public final Activity activity;


    public FolderClassifyAdapter(int layoutId, Activity activity, ScanGrouper callback) {
        super(layoutId);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<ScanFileModel> scanFileModels) {
        // The group type comes from the first element, so each list has to hold at least one
        // model.
        if (TextUtils.equals(scanFileModels.get(0).getModelType(), "audioMedia")) {
            // Reference comparison locates the row: only the list object stored at index 0 gets
            // the "all" title.
            if (scanFileModels == getItem(0))
                helper.setText(R.id.audio_layout_title, StringUtils.getString(R.string.tv_all, null));
            else if (scanFileModels == getItem(getItemCount() - 1) && callback.isOtherGroupAdded())
                helper.setText(R.id.audio_layout_title, StringUtils.getString(R.string.tv_other, null));
            else
                helper.setText(R.id.audio_layout_title, scanFileModels.get(0).getModelParentName());
            helper.setText(R.id.audio_count, "(" + scanFileModels.size() + ")");
            // Hides the thumbnail part of the card, and the else branch hides the audio part
            // instead.
            helper.setGone(R.id.not_audio_layout, true);
        } else {
            helper.setGone(R.id.audio_layout, true);
            if (scanFileModels == getItem(0))
                helper.setText(R.id.type_title, StringUtils.getString(R.string.tv_all, null));
            else if (scanFileModels == getItem(getItemCount() - 1) && callback.isOtherGroupAdded())
                helper.setText(R.id.type_title, StringUtils.getString(R.string.tv_other, null));
            else
                helper.setText(R.id.type_title, scanFileModels.get(0).getModelParentName());
            helper.setText(R.id.file_count, "(" + scanFileModels.size() + ")");

            ImageView imageView = helper.getView(R.id.item_scan_image1);

            // One cross-fade factory is shared by all the thumbnail loads in this row.
            DrawableCrossFadeFactory imageOptions = new DrawableCrossFadeFactory.Builder()
                    .setCrossFadeEnabled(true).build();
            Glide.with(activity).asBitmap().load(scanFileModels.get(0).getModelPath()).centerCrop().transition(BitmapTransitionOptions.withCrossFade(imageOptions)).into(imageView);

            // Slots 2 to 4 are hidden first because holders are recycled. The size checks below
            // then reveal as many slots as there are files. A group of 3 shows images 1 to 3,
            // while a group of 10 fills all four slots with its first four files.
            helper.setVisible(R.id.item_scan_image2, false);
            helper.setVisible(R.id.item_scan_image3, false);
            helper.setVisible(R.id.item_scan_image4, false);


            // The three size branches exclude each other, so at most one runs, and a group of one
            // shows only the first image.
            if (scanFileModels.size() == 2) {
                Glide.with(activity).asBitmap().load(scanFileModels.get(1).getModelPath()).centerCrop().transition(BitmapTransitionOptions.withCrossFade(imageOptions)).into((ImageView) helper.getView(R.id.item_scan_image2));
                helper.setVisible(R.id.item_scan_image2, true);
            }
            if (scanFileModels.size() == 3) {
                Glide.with(activity).asBitmap().load(scanFileModels.get(1).getModelPath()).centerCrop().transition(BitmapTransitionOptions.withCrossFade(imageOptions)).into((ImageView) helper.getView(R.id.item_scan_image2));
                Glide.with(activity).asBitmap().load(scanFileModels.get(2).getModelPath()).centerCrop().transition(BitmapTransitionOptions.withCrossFade(imageOptions)).into((ImageView) helper.getView(R.id.item_scan_image3));

                helper.setVisible(R.id.item_scan_image2, true);
                helper.setVisible(R.id.item_scan_image3, true);
            }
            if (scanFileModels.size() > 3) {
                Glide.with(activity).asBitmap().load(scanFileModels.get(1).getModelPath()).centerCrop().transition(BitmapTransitionOptions.withCrossFade(imageOptions)).into((ImageView) helper.getView(R.id.item_scan_image2));
                Glide.with(activity).asBitmap().load(scanFileModels.get(2).getModelPath()).centerCrop().transition(BitmapTransitionOptions.withCrossFade(imageOptions)).into((ImageView) helper.getView(R.id.item_scan_image3));
                Glide.with(activity).asBitmap().load(scanFileModels.get(3).getModelPath()).centerCrop().transition(BitmapTransitionOptions.withCrossFade(imageOptions)).into((ImageView) helper.getView(R.id.item_scan_image4));

                helper.setVisible(R.id.item_scan_image2, true);
                helper.setVisible(R.id.item_scan_image3, true);
                helper.setVisible(R.id.item_scan_image4, true);
            }

        }
    }
}
