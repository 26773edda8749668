/*
 * Binds each found large file to a row with name, formatted size, date, preview and selection
 * mark; the list data is not passed to the constructor.
 */
package com.obrorix.recovery.adaptor.manage;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorix.recovery.R;
import com.obrorix.recovery.model.ManageScanFile;

import util.DateUtils;
import util.FileSizeUtils;

/** Rows of the huge-file scan, each with its selection mark. */
public class HugeFileAdapter extends BaseQuickAdapter<ManageScanFile, BaseViewHolder> {

    public HugeFileAdapter() {
        super(R.layout.item_manage_node_scan_file);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ManageScanFile item) {
        holder.setText(R.id.tvFileName, item.getModelName());
        holder.setText(R.id.tvSize, FileSizeUtils.formatSize(item.getModelSize(), false));
        // The date stored on the model is formatted as year/month/day.
        holder.setText(R.id.tvDate, DateUtils.format(item.getModelDate(), "yyyy/MM/dd"));
        // Files Glide cannot decode as images fall back to the document icon.
        Glide.with(getContext()).load(item.getModelPath()).error(R.drawable.n_ic_item_doc)
                .into((ImageView) holder.getView(R.id.ivPreview));
        // The row's selected state follows the model flag.
        holder.getView(R.id.ivSelected).setSelected(item.isSelected());
    }
}
