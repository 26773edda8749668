/*
 * Plain holder of a found file's name, path, extension, size, date, icon, hash and selection flag;
 * all fields are set through setters after construction, and none is checked.
 */
package com.obrorix.recovery.model;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** One file found by a cleaner scan; a leaf of the capacity tree and a row of the other lists. */
public class ManageScanFile extends BaseNode {

    private String modelName;
    /**
     * The adapters load the preview image from this path with Glide.
     */
    private String modelPath;
    private String modelExtension;
    /**
     * Summed by ManageRootNode.getTotalSize and formatted by the adapters.
     */
    private long modelSize;
    /**
     * HugeFileAdapter formats it with DateUtils as year/month/day.
     */
    private long modelDate;
    private Drawable iconDrawable;
    private String md5Hash = "";
    /**
     * Read by the list adapters to show the selection mark; starts false.
     */
    private boolean selected;

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as a leaf with no children.
        return null;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelPath() {
        return modelPath;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    public void setModelExtension(String modelExtension) {
        this.modelExtension = modelExtension;
    }

    public long getModelSize() {
        return modelSize;
    }

    public void setModelSize(long modelSize) {
        this.modelSize = modelSize;
    }

    public long getModelDate() {
        return modelDate;
    }

    public void setModelDate(long modelDate) {
        this.modelDate = modelDate;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public String getMd5Hash() {
        return md5Hash;
    }

    public void setMd5Hash(String md5Hash) {
        this.md5Hash = md5Hash;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
