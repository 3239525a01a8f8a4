/*
 * Opens one note for editing, or starts a new one, based on the folderId and noteId extras of the
 * launching Intent. When noteId names a stored note, its title, body and style values are loaded
 * into the fields and the activity's style strings. The toolbar save action builds a fresh Note
 * from the current text and those style strings and then inserts or updates it, while delete
 * removes the stored note. Each handled action finishes the activity, which returns the user to
 * the screen that launched it.
 */
package com.obvitec.takesnoter;

import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvitec.takesnoter.models.Note;
import com.obvitec.takesnoter.room.AppDatabase;

public class EditorActivity extends AppCompatActivity {

    /**
     * Style values start as white background and sans font for a new note; a loaded note
     * overwrites them, and every save copies them onto the Note.
     */
    String color = "#FFFFFF", font = "sans";
    /**
     * Kept as text and turned back into an int on save, so a stored size of 18 becomes "18" here
     * and 18 again in the saved Note.
     */
    String fontSize = "16";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_editor);
        // With edge-to-edge drawing the root view would sit under the status and navigation bars,
        // so it is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        EditText title = findViewById(R.id.edit_title);
        EditText body = findViewById(R.id.edit_body);

        // Defaults to -1 when the extra is absent; the value is written into the note's folderId
        // on every save.
        int folderId = getIntent().getIntExtra("folderId", -1);
        // A noteId of -1 means a new note is being created
        int noteId = getIntent().getIntExtra("noteId", -1);

        if (noteId != -1) {
            Note n = AppDatabase.getInstance(this).noteDao()
                    .getNoteById(noteId);

            title.setText(n.title);
            body.setText(n.body);
            color = n.backgroundColor;
            fontSize = String.valueOf(n.fontSize);
            font = n.fontFamily;
        }

        MaterialToolbar toolbar = findViewById(R.id.editor_toolbar);

        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setOnMenuItemClickListener(item -> {
            if(item.getItemId() == R.id.menu_save_note) {
                // A new Note is built even when editing, so setting n.id on the update path is
                // what ties it to the existing row.
                Note n = new Note();

                n.title = title.getText().toString();
                n.body = body.getText().toString();
                n.backgroundColor = color;
                n.fontFamily = font;
                n.fontSize = Integer.parseInt(fontSize);
                n.folderId = folderId;

                if(noteId == -1) {
                    AppDatabase.getInstance(this)
                            .noteDao().insert(n);
                }else {
                    n.id = noteId;
                    AppDatabase.getInstance(this)
                            .noteDao().update(n);
                }
                finish();
                return true;

            }else if(item.getItemId() == R.id.menu_delete_note) {
                // Deleting a note that was never saved just closes the editor.
                if(noteId != -1) {
                    Note n = AppDatabase.getInstance(this).noteDao().getNoteById(noteId);
                    AppDatabase.getInstance(this).noteDao().delete(n);
                }
                finish();
                return true;
            }
            // Returning false leaves any other menu item unhandled.
            return false;
        });

    }
}
