/*
 * Room-generated access to the Folder table: list all, insert, delete.
 */
package com.obvitec.takesnoter.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.obvitec.takesnoter.models.Folder;

import java.util.List;

@Dao
public interface FolderDao {

    /**
     * Has no ORDER BY, so callers get SQLite's own row order.
     */
    @Query("SELECT * FROM Folder")
    List<Folder> getAllFolders();

    @Insert
    void insert(Folder folder);

    /** Deletes by primary key, so a Folder that carries only its id is enough. */
    @Delete
    void delete(Folder folder);
}
