/*
 * Declares the Room schema over Folder and Note at version 1 and hands out one lazily built
 * instance through getInstance.
 */
package com.obvitec.takesnoter.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.obvitec.takesnoter.models.Folder;
import com.obvitec.takesnoter.models.Note;

/**
 * The app's Room database on "notes_db", one instance shared by every screen. All queries run on
 * the UI thread.
 */
@Database(entities = {Folder.class, Note.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract NoteDao noteDao();

    public abstract FolderDao folderDao();

    // synchronized stops two threads from building two databases, and the application context is
    // used so the static field holds no activity.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                    "notes_db").allowMainThreadQueries().build();
        }
        return instance;
    }
}
