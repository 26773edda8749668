/*
 * Each instance is built as exactly one of two kinds, and the other field stays null.
 */
package com.obrorix.recovery.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the duplicate-photo list: a group header, or one photo of the group. */
public class GroupPhotoModel implements MultiItemEntity {
    /**
     * Used as view-type keys by the duplicate-photo adapter.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_PHOTO = 2;

    private final String header;
    private final ManageScanFile scanFile;

    public GroupPhotoModel(String header) {
        this.header = header;
        this.scanFile = null;
    }

    public GroupPhotoModel(ManageScanFile scanFile) {
        this.header = null;
        this.scanFile = scanFile;
    }

    @Override
    public int getItemType() {
        // The kind follows scanFile alone: passing a null ManageScanFile to the photo constructor
        // yields a header row whose header is null.
        return scanFile == null ? TYPE_HEADER : TYPE_PHOTO;
    }

    public String getHeader() {
        return header;
    }

    public ManageScanFile getScanFile() {
        return scanFile;
    }
}
