/*
 * Lists the notes of one folder, which is chosen by the folderId and folderName arguments, and
 * starts EditorActivity to create or edit them. The notes live in noteList, a list shared with the
 * adapter. loadNotes empties and refills it from the database and refreshes the adapter, both when
 * the view is built and in every onResume, so changes made in the editor show on return. The
 * delete button asks for confirmation, removes the folder's notes and then the folder, and pops
 * back to the previous screen.
 */
package com.obvitec.takesnoter.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.obvitec.takesnoter.EditorActivity;
import com.obvitec.takesnoter.R;
import com.obvitec.takesnoter.adapters.NoteAdapter;
import com.obvitec.takesnoter.models.Folder;
import com.obvitec.takesnoter.models.Note;
import com.obvitec.takesnoter.room.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class NoteFragment extends Fragment {

    private AppDatabase db;
    private NoteAdapter noteAdapter;
    /**
     * The list is final and shared with the adapter, so it is only ever cleared and refilled in
     * place.
     */
    private final List<Note> noteList = new ArrayList<>();
    /**
     * Stored as a field so the click listeners and loadNotes read the value set in onCreateView.
     */
    private int folderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note, container, false);

        // Missing arguments and a missing key both give -1.
        folderId = (getArguments() != null) ? getArguments().getInt("folderId", -1) : -1;
        String folderName = (getArguments() != null) ? getArguments().getString("folderName") : "";

        // The back-stack pop is only queued, so the view below is still built and returned.
        if(folderId == -1) {
            Toast.makeText(requireContext(), "Invalid folder", Toast.LENGTH_SHORT).show();
            getParentFragmentManager().popBackStack();
        }

        TextView tvFolderName = view.findViewById(R.id.fragNote_folder_name);
        RecyclerView recyclerView = view.findViewById(R.id.fragNote_recycler_view);
        ExtendedFloatingActionButton fabAddNote = view.findViewById(R.id.fragNote_add_note);

        tvFolderName.setText(folderName);

        // The shared "notes_db" instance. allowMainThreadQueries lets the
        // queries below run on the UI thread.
        db = AppDatabase.getInstance(requireContext());

        noteAdapter = new NoteAdapter(noteList, note -> {
            Intent intent = new Intent(requireContext(), EditorActivity.class);
            // The folderId is passed along because the editor writes it into the saved note, which
            // keeps an edited note in this folder.
            intent.putExtra("noteId", note.id);
            intent.putExtra("folderId", folderId);
            startActivity(intent);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(noteAdapter);

        // This call must come after db and noteAdapter are assigned, since loadNotes uses both.
        loadNotes();


        fabAddNote.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), EditorActivity.class);
            // No noteId extra is sent, so the editor reads -1 and creates a new note.
            intent.putExtra("folderId", folderId);
            startActivity(intent);
        });

        view.findViewById(R.id.fragNote_folder_delete)
                .setOnClickListener(v ->
                        new AlertDialog.Builder(requireContext())
                                .setTitle("Delete Folder?")
                                .setMessage("Deleting the folder will also delete all its notes")
                                .setPositiveButton("Delete", (dialog, which) -> {
                                    // The folder's notes are removed by folder id before the
                                    // folder row itself.
                                    db.noteDao().deleteAllNotesInFolder(folderId);
                                    Folder folderToDelete = new Folder();
                                    // Only the id is set on this Folder; it identifies which
                                    // folder row the delete targets.
                                    folderToDelete.id = folderId;
                                    db.folderDao().delete(folderToDelete);
                                    getParentFragmentManager().popBackStack();
                                })
                                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                                .show()
                );

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on returning from EditorActivity, so reloading here picks up saved or
        // deleted notes. On first display the list is therefore loaded twice, once in onCreateView
        // and once here.
        loadNotes();
    }

    private void loadNotes() {
        noteList.clear();
        noteList.addAll(db.noteDao().getNotesForFolder(folderId));
        noteAdapter.notifyDataSetChanged();
    }
}
