/*
 * A category node of the capacity tree: it holds its file children, title and scanning flag as
 * given, measures the app's cache folder once when built, and sums its children's sizes on demand.
 */
package com.obrorix.recovery.model;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** A category of the capacity tree; its children are ManageScanFile rows. */
public class ManageRootNode extends BaseExpandNode {

    private final List<BaseNode> children;
    private final String title;
    private final boolean scanning;
    /** The app's own cache, the part of the "system cache" category that the cleaner deletes. */
    private final long cacheSize;
    /**
     * Starts false; only setAllSelect changes it.
     */
    private boolean allSelect;

    public ManageRootNode(Context context, List<BaseNode> children, String title, boolean scanning) {
        this.children = children;
        this.title = title;
        this.scanning = scanning;
        // Measured once here, so later growth or cleaning of the cache does not change this value.
        this.cacheSize = FileUtils.getLength(context.getCacheDir());
    }

    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    public String getTitle() {
        return title;
    }

    public boolean isScanning() {
        return scanning;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public long getTotalSize() {
        long total = 0;
        for (BaseNode node : children) {
            // Every child must be a ManageScanFile or this cast throws; an empty list gives 0.
            total += ((ManageScanFile) node).getModelSize();
        }
        return total;
    }

    public boolean isAllSelect() {
        return allSelect;
    }

    public void setAllSelect(boolean allSelect) {
        this.allSelect = allSelect;
    }
}
