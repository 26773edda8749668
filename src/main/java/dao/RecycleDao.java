/*
 * Room queries on the protect_file table: insert one row, delete by id or delete every row, and
 * read a page of rows ordered by delete_time descending, either once or as LiveData.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.protect.ProtectedFile;

/** Rows of the recycle bin, newest first; pages count from 1. */
@Dao
public interface RecycleDao {

    /**
     * Room returns the new row's id.
     */
    @Insert
    long insert(ProtectedFile file);

    @Query("DELETE FROM protect_file WHERE id = :id")
    void deleteById(long id);

    @Query("DELETE FROM protect_file")
    void deleteAll();

    /**
     * OFFSET is (page - 1) * size, so page 1 with size 20 starts at row 0 and page 3 starts at row
     * 40.
     */
    @Query("SELECT * FROM protect_file ORDER BY delete_time DESC LIMIT :size OFFSET (:page - 1) * :size")
    List<ProtectedFile> queryPage(int page, int size);

    @Query("SELECT * FROM protect_file ORDER BY delete_time DESC LIMIT :size OFFSET (:page - 1) * :size")
    LiveData<List<ProtectedFile>> observePage(int page, int size);
}
