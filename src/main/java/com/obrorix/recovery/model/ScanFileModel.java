/*
 * Captures a file's path, name, parent folder name, size and last-modified time once at
 * construction, together with the scan's media type; later changes to the file are not seen.
 */
package com.obrorix.recovery.model;

import java.io.File;
import java.io.Serializable;

/** One file found by a recovery scan, with the media type of the scan that found it. */
public class ScanFileModel implements Serializable {

    private final String modelPath;
    private final String modelType;
    private final String modelName;
    private final String modelParentName;
    private final long modelSize;
    private final long modelDate;

    public ScanFileModel(File file, String modelType) {
        this.modelPath = file.getPath();
        this.modelType = modelType;
        this.modelName = file.getName();
        File parent = file.getParentFile();
        // A path without a parent gives an empty parent name.
        this.modelParentName = parent == null ? "" : parent.getName();
        // For a missing file, File.length and lastModified both return 0.
        this.modelSize = file.length();
        this.modelDate = file.lastModified();
    }

    public String getModelPath() {
        return modelPath;
    }

    public String getModelType() {
        return modelType;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelParentName() {
        return modelParentName;
    }

    public long getModelSize() {
        return modelSize;
    }

    public long getModelDate() {
        return modelDate;
    }
}
