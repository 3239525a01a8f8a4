/*
 * Room entity for a note; folderId holds the owning Folder's id by value, with no foreign key
 * declared.
 */
package com.obvitec.takesnoter.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One note of a folder, with the colour, font and size it is shown in.
 */
@Entity
public class Note {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String title, body, backgroundColor, fontFamily;
    public int fontSize;
    public int folderId;
}
