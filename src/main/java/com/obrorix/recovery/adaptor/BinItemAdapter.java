/*
 * Binds recycle-bin files into rows and keeps a selection flag for batch actions on each
 * ProtectedFile itself. editMode decides whether a row shows a checkbox or an arrow. toggleItem
 * and toggleSelectAll flip those flags and tell the SelectionListener whether everything is now
 * selected. setEditMode(false) clears every flag, so the next edit session starts with nothing
 * selected. getSelectedItems and getSelectedPaths read the same flags at call time.
 */
package com.obrorix.recovery.adaptor;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorix.recovery.R;

import app.protect.ProtectedFile;

import java.util.ArrayList;
import java.util.List;

import util.DateUtils;
import util.FileSizeUtils;
import mime.MimeUtils;

public class BinItemAdapter extends BaseQuickAdapter<ProtectedFile, BaseViewHolder> implements LoadMoreModule {
    /**
     * While false, toggleItem ignores taps and every row hides its checkbox.
     */
    public boolean editMode = false;
    public SelectionListener listener;

    public BinItemAdapter(){
        super(R.layout.item_recycle_bin);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ProtectedFile bin)   {

        String name = bin.getFileName();
        String path = bin.getProtectPath();
        long delTime = bin.getDeleteTime();
        long fileSize = bin.getFileSize();

        holder.setText(R.id.tvSize,StringUtils.getString(R.string.bin_file_size, FileSizeUtils.formatSize(fileSize,false)));
        // The row's recover-date text is filled from the deletion timestamp.
        holder.setText(R.id.tvRecoverDate, StringUtils.getString(R.string.bin_rec_date,DateUtils.format(delTime, "yyyy-MM-dd HH:mm:ss")));
        holder.setText(R.id.tvName, name);

        //改变文件类型的icon
        ImageView iv = holder.getView(R.id.ivIcon);
        // Documents and audio get fixed drawables. Every other type loads the file at its protect
        // path as the icon.
        if ((MimeUtils.getFileType(bin.getMimeType())) == MimeUtils.TYPE_DOCUMENT){
            Glide.with(getContext()).load(R.drawable.n_ic_item_doc).into(iv);
        }else if (MimeUtils.getFileType(bin.getMimeType())== MimeUtils.TYPE_AUDIO) {
            Glide.with(getContext()).load(R.drawable.n_ic_audio_default).into(iv);
        } else {    //其余的视频文件、图片文件
            Glide.with(getContext()).load(path).into(iv);
        }

        //批量操作
        CheckBox cbItem = holder.getView(R.id.cbItem);
        ImageView ivArrow = holder.getView(R.id.ivItemArrow);

        // Both views are set on every bind because rows are recycled, and a stale checkbox or
        // arrow would otherwise stay visible.
        cbItem.setVisibility(editMode ? View.VISIBLE :View.GONE);
        ivArrow.setVisibility(editMode ? View.GONE :View.VISIBLE);

        // Checked state is written only in edit mode, since the checkbox is gone otherwise.
        if (editMode) {
            cbItem.setChecked(bin.isSelected());
        }
    }

    public List<ProtectedFile> getSelectedItems(){
        List<ProtectedFile> items = getData();
        List<ProtectedFile> selected = new ArrayList<>(items.size());

        for (ProtectedFile item:getData())
            if (item.isSelected())
                selected.add(item);

        return selected;
    }

    public List<String> getSelectedPaths(){
        List<ProtectedFile> items = getData();
        List<String> paths = new ArrayList<>(items.size());

        for (ProtectedFile item:items){
            if (item.isSelected())
                paths.add(item.getProtectPath());
        }

        return paths;
    }


    public boolean isAllSelected(){
        // Compares the selected count with the item count. With an empty list both are zero, so
        // this reports true.
        int total = getDefItemCount();
        int selected = 0;
        for (ProtectedFile item : getData())
            if (item.isSelected())
                ++selected;
        return total == selected;
    }

    public boolean isEditMode(){
        return editMode;
    }

    public void toggleItem(int pos){
        if (!editMode)
            return;

        List<ProtectedFile> items = getData();
        // Positions at or past the end of the data are ignored.
        if (pos >= items.size())
            return;

        ProtectedFile item = items.get(pos);
        item.setSelected(!item.isSelected());
        // Rebinds only this row, so its checkbox picks up the flipped flag.
        notifyItemChanged(pos);

        if (listener != null)
            listener.onSelectionChanged(isAllSelected());
    }

    @SuppressLint("NotifyDataSetChanged")
    public void toggleSelectAll(){
        // If every item is already selected, all are cleared; otherwise all become selected. For
        // example, with 3 of 5 selected, all 5 are selected and the listener receives true.
        boolean isSelectedAll = isAllSelected();
        for (ProtectedFile item : getData())
            item.setSelected(!isSelectedAll);

        notifyDataSetChanged();
        if (listener != null)
            listener.onSelectionChanged(!isSelectedAll);
    }


    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEditMode(boolean isEditMode) {
        // Setting the current mode again returns early and skips the full refresh.
        if (isEditMode == editMode)
            return;

        editMode = isEditMode;
        // Leaving edit mode clears every flag, so getSelectedItems is empty afterwards.
        if (!editMode)
            for (ProtectedFile item : getData())
                if (item.isSelected())
                    item.setSelected(false);

        notifyDataSetChanged();
    }

    public interface SelectionListener{
        void onSelectionChanged(boolean isSelectedAll);
    }
}
