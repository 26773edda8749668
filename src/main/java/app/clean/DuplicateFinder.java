/*
 * Groups files by equal MD5 digests. computeMd5 hashes a file's bytes into a lowercase hex string,
 * isDuplicate compares two stored hashes, and groupDuplicates compares a list pairwise.
 * groupDuplicates removes each group it finds from the list it is given.
 */
package app.clean;

import com.obrorix.recovery.model.ManageScanFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class DuplicateFinder {

    public static boolean isDuplicate(ManageScanFile file1, ManageScanFile file2) {

        // Two empty hashes, as for files never hashed, do not count as a match. One empty and one
        // non-empty hash still compare unequal.
        if (file1.getMd5Hash().equals("") && file2.getMd5Hash().equals("")) {
            return false;
        } else {
            return file1.getMd5Hash().equals(file2.getMd5Hash());
        }
    }

    public static String computeMd5(String filePath) {
        try {
            FileInputStream file = new FileInputStream(new File(filePath)); // Provide input stream
            int bufferLen = 1024;
            byte[] buffer = new byte[bufferLen];
            int length;
            MessageDigest digest = MessageDigest.getInstance("MD5");
            while ((length = file.read(buffer)) > 0) {
                digest.update(buffer, 0, length);
            }
            file.close(); // Close input
            byte[] hash = digest.digest();
            String md5 = "";
            for (int i = 0; i < hash.length; i++) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps a zero-padded pair.
                // Byte 0x0a becomes 0x10a, "10a", then "0a". A 16-byte MD5 gives 32 characters.
                md5 += Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1);
            }

            return md5;
        } catch (NoSuchAlgorithmException | IOException e) {
            // I/O or algorithm failures are rethrown unchecked, so a caller hashing many files
            // stops at the first unreadable one unless it catches the exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each remaining file is compared with every later one, so the work grows with the square of
     * the list size.
     */
    public static List<List<ManageScanFile>> groupDuplicates(List<ManageScanFile> files) {
        List<List<ManageScanFile>> duplicates = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            ManageScanFile file1 = files.get(i);
            List<ManageScanFile> group = new ArrayList<>();
            group.add(file1);
            for (int j = i + 1; j < files.size(); j++) {
                ManageScanFile file2 = files.get(j);
                if (isDuplicate(file1, file2)) {
                    group.add(file2);
                }
            }
            if (group.size() > 1) {
                duplicates.add(group);
                // The caller's list is changed in place: the members of each group found are
                // removed from it.
                files.removeAll(group);
                // The group's first file was at index i, so the next unchecked file has moved there
                i--;
            }
        }
        return duplicates;
    }
}
