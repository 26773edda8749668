/*
 * Room database with one table of ProtectedFile rows, reached through one lazily built,
 * process-wide instance whose recycleDao gives the queries. The field is volatile so the
 * double-checked lock in getInstance never hands out a half-built database.
 */
package com.recovery.indepth.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.protect.ProtectedFile;
import dao.RecycleDao;

/** The recycle bin's database: one row per file kept in the bin. */
@Database(entities = {ProtectedFile.class}, version = 1, exportSchema = false)
public abstract class MediaRestoreDatabase extends RoomDatabase {
    public static volatile MediaRestoreDatabase instance;

    public abstract RecycleDao recycleDao();

    public static MediaRestoreDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaRestoreDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity, and
                    // the fixed file name media_restore.db means every caller opens the same file.
                    instance = Room.databaseBuilder(context.getApplicationContext(), MediaRestoreDatabase.class,
                            "media_restore.db").build();
                }
            }
        }
        return instance;
    }
}
