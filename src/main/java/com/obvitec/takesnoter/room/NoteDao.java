/*
 * Room-generated note queries; a note belongs to a folder only through folderId, so the
 * folder-scoped list and bulk delete match on that column.
 */
package com.obvitec.takesnoter.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.obvitec.takesnoter.models.Note;

import java.util.List;

@Dao
public interface NoteDao {

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM Note WHERE id = :id")
    Note getNoteById(int id);

    @Insert
    void insert(Note note);

    @Update
    void update(Note note);

    @Delete
    void delete(Note note);

    @Query("SELECT * FROM Note WHERE folderId = :folderId")
    List<Note> getNotesForFolder(int folderId);

    @Query("DELETE FROM Note WHERE folderId = :folderId")
    void deleteAllNotesInFolder(int folderId);
}
