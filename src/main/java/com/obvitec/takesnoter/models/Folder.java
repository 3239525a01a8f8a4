package com.obvitec.takesnoter.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A named folder that holds notes.
 */
@Entity
public class Folder {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String name;
}
