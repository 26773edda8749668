/*
 * Sorts scanned files into folder groups for display. Every added file goes into the first group,
 * which holds all files. A file whose parent folder is on the category's list joins a group for
 * that folder, and these groups are kept in case-insensitive alphabetical order. Every other file
 * goes into one trailing group for other folders. Groups are found by the parent name of their
 * first file, so each one is created with a file already in it.
 */
package app.media;

import com.obrorix.recovery.model.ScanFileModel;

import java.util.ArrayList;
import java.util.List;

public class ScanGrouper {

    public static final String[] photoFolderNames = new String[] {
            ".Trash", ".thumbnails", "Pictures", "Screenshots", "Camera",
            "Digital", "Image", "Images", "DCIM", "Restored Photos",
            "DataRecover", "Download", "data", "Photos", "Received",
            "WeiXin", "Facebook", "Twitter", "TikTok", "Messenger",
            "Snapchat", "Instagram", "WeChat", "WhatsApp", "Messenger",
            "Twitter", "Facebook", "Facebook Messenger", "QQ", "Tencent"};
    public static final String[] videoFolderNames = new String[] {
            ".Trash", "Digital", "Twitter", "Camera", "DCIM",
            "Screen recordings", "Video", "Movie", "Movies", "data", "Download",
            "YouTube", "TikTok", "Videos", "Received"};
    public static final String[] audioFolderNames = new String[] {
            "Samsung", "Sounds", "Twitter", "Sound", "Download",
            "audio", "data", "My Music", "Received", "Record",
            "Music", "recordings"};

    /**
     * Set once the trailing group is added; insertIndex uses it to keep new folder groups in front
     * of that group.
     */
    public boolean otherGroupAdded = false;

    //The outer list consists of inner lists with the right folder
    public final List<List<ScanFileModel>> groups = new ArrayList<>();

    public final List<ScanFileModel> mediaFiles = new ArrayList<>();
    public final List<ScanFileModel> otherFiles = new ArrayList<>();

    public final String category;

    public ScanGrouper(String category){
        this.category = category;
    }

    public void addFile(ScanFileModel scanFileModel) {
        //The first group always holds all files
        if(groups.size() == 0){
            groups.add(mediaFiles);
        }

        mediaFiles.add(scanFileModel);

        if(isKnownFolder(scanFileModel.getModelParentName())){
            int index = findGroupIndex(scanFileModel.getModelParentName());
            if(index == -1){
                index = insertIndex(scanFileModel.getModelParentName());
                groups.add(index, new ArrayList<>());
                groups.get(index).add(scanFileModel);
            } else {
                groups.get(index).add(scanFileModel);
            }
        } else {
            if(!otherGroupAdded){
                // otherFiles is added only once, at the end, and stays last because later folder
                // groups are inserted before it.
                groups.add(otherFiles);
                otherGroupAdded = true;
            }
            otherFiles.add(scanFileModel);
        }
    }

    public final int findGroupIndex(String parentName){
        // Only the all-files group exists, so no folder group can match.
        if(groups.size() == 1){
            return -1;
        }
        int index = -1;

        // Starts at 1 to skip the all-files group, and compares each group's first file's parent
        // name, ignoring case.
        for( int i = 1; i < groups.size(); i++){
            if(groups.get(i).get(0).getModelParentName().equalsIgnoreCase(parentName)){
                index = i;
                break;
            }
        }
        return index;
    }

    /***
     * Finds index for insertion of new group into groupList, so that the order
     * of groups is preserved
     *
     * @param parentName Name of folder
     * @return Index where new group has to be inserted
     */
    public int insertIndex(String parentName){
        int index = groups.size();

        if(otherGroupAdded){
            index = groups.size()-1;
        }

        // With groups all, Camera, Screenshots, other, inserting Pictures stops at Screenshots and
        // returns 2, while WhatsApp passes both and returns 3, just before the other group.
        for(int i = 1; i < index; i++) {
            //Ignore case
            if(parentName.toLowerCase().compareTo(groups.get(i).get(0).getModelParentName().toLowerCase()) < 0) {
                index = i;
                break;
            }
        }

        return index;
    }

    public List<List<ScanFileModel>> getGroups() {
        return groups;
    }

    public boolean isOtherGroupAdded() {
        return otherGroupAdded;
    }

    public final boolean isKnownFolder(String folderName){
        String[] folderList = ScanGrouper.photoFolderNames;

        // Any category other than videoMedia or audioMedia uses the photo folder list.
        if(category.equals("videoMedia")){
            folderList = videoFolderNames;
        }else if(category.equals("audioMedia")){
            folderList = audioFolderNames;
        }

        for(String knownName: folderList){
            if(knownName.equalsIgnoreCase(folderName)) {
                return true;
            }
        }

        return false;
    }
}
