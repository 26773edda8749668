/*
 * Binds the duplicate-photo rows: each GroupPhotoModel picks its layout by item type, headers get
 * only their text, and photo rows get name, size, path, preview and selection mark.
 */
package com.obrorix.recovery.adaptor.manage;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorix.recovery.R;
import com.obrorix.recovery.model.GroupPhotoModel;
import com.obrorix.recovery.model.ManageScanFile;

import java.util.List;

import util.FileSizeUtils;

/** The duplicate-photo list: a header per group of identical photos, then its photos. */
public class DuplicatePhotoAdapter extends BaseMultiItemQuickAdapter<GroupPhotoModel, BaseViewHolder> {

    public DuplicatePhotoAdapter(List<GroupPhotoModel> data) {
        super(data);
        // Keys are the values GroupPhotoModel.getItemType returns, so a model without a scan file
        // gets the header layout.
        addItemType(GroupPhotoModel.TYPE_HEADER, R.layout.item_duplicate_header);
        addItemType(GroupPhotoModel.TYPE_PHOTO, R.layout.item_manage_node_scan_file);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupPhotoModel item) {
        if (item.getItemType() == GroupPhotoModel.TYPE_HEADER) {
            holder.setText(R.id.tvHeader, item.getHeader());
            // Header rows carry no scan file, so binding stops here.
            return;
        }
        ManageScanFile file = item.getScanFile();
        holder.setText(R.id.tvFileName, file.getModelName());
        holder.setText(R.id.tvSize, FileSizeUtils.formatSize(file.getModelSize(), false));
        // The date slot shows the file path here.
        holder.setText(R.id.tvDate, file.getModelPath());
        Glide.with(getContext()).load(file.getModelPath()).into((ImageView) holder.getView(R.id.ivPreview));
        // Mirrors the model's selected flag into the view's selected state.
        holder.getView(R.id.ivSelected).setSelected(file.isSelected());
    }
}
