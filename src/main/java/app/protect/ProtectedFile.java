/*
 * Room entity for table protect_file, with one row per protected file. Each row pairs the path a
 * file came from with the path of its protected copy, plus its type, name, size and delete time.
 * It implements Serializable, so a whole row can be passed between components. isSelected is
 * @Ignore, so selection lives only in memory.
 */
package app.protect;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "protect_file")
public class ProtectedFile implements Serializable {

    /**
     * Room assigns the id on insert when the field is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "original_path")
    private String originalPath;

    @ColumnInfo(name = "protect_path")
    private String protectPath;

    @ColumnInfo(name = "mime_type")
    private String mimeType;

    @ColumnInfo(name = "file_type")
    private int fileType;

    @ColumnInfo(name = "file_name")
    private String fileName;

    /**
     * The column is named "size" even though the field is fileSize; queries must use the column
     * name.
     */
    @ColumnInfo(name = "size")
    private long fileSize;

    /**
     * Stored as a plain long; its unit is set by whichever code writes it.
     */
    @ColumnInfo(name = "delete_time")
    private long deleteTime;

    /**
     * Not a column, so every row loaded from the database starts unselected.
     */
    @Ignore
    private boolean isSelected;

    @ColumnInfo(name = "isScanRecFile")
    private boolean isScanRecFile;

    public long getDeleteTime() {
        return deleteTime;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public long getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getProtectPath() {
        return protectPath;
    }

    public boolean isScanRecFile() {
        return isScanRecFile;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setProtectPath(String protectPath) {
        this.protectPath = protectPath;
    }

    public void setScanRecFile(boolean scanRecFile) {
        this.isScanRecFile = scanRecFile;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public String toString() {
        // Prints the label ProtectFileEntity, includes the unsaved isSelected, and leaves out
        // isScanRecFile.
        return "ProtectFileEntity{id=" + this.id + ", originalPath='" + this.originalPath + '\'' + ", protectPath='" + this.protectPath + '\'' + ", mimeType='" + this.mimeType + '\'' + ", fileType=" + this.fileType + ", fileName='" + this.fileName + '\'' + ", fileSize=" + this.fileSize + ", deleteTime=" + this.deleteTime + ", isSelected=" + this.isSelected + '}';
    }
}
