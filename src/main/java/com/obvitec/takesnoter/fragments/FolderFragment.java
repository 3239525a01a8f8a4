/*
 * Shows every folder in a two-column grid and lets the user add a folder or open one. Tapping a
 * folder replaces the contents of fragment_container with a NoteFragment whose arguments carry
 * that folder's id and name. The transaction is added to the back stack, so Back returns to the
 * grid. The add button opens a dialog, and a non-blank name from it is inserted; the list the
 * adapter holds is then refilled from the database in place.
 */
package com.obvitec.takesnoter.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obvitec.takesnoter.R;
import com.obvitec.takesnoter.adapters.FolderAdapter;
import com.obvitec.takesnoter.models.Folder;
import com.obvitec.takesnoter.room.AppDatabase;

import java.util.List;
import java.util.Objects;

public class FolderFragment extends Fragment {

    /**
     * This is the same list object handed to the adapter, so it has to be cleared and refilled,
     * not reassigned, for the grid to show changes.
     */
    private List<Folder> folders;
    private FolderAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder, container, false);
        ExtendedFloatingActionButton fab = view.findViewById(R.id.fragFolder_add_folder);
        RecyclerView recyclerView = view.findViewById(R.id.fragFolder_recycler_view);

        // The folders are read once, when the view is created.
        folders = AppDatabase.getInstance(requireContext())
                .folderDao().getAllFolders();

        adapter = new FolderAdapter(folders, folder -> {

            NoteFragment noteFragment = new NoteFragment();

            Bundle args = new Bundle();
            // These keys must match the ones NoteFragment reads from its arguments.
            args.putInt("folderId", folder.id);
            args.putString("folderName", folder.name);

            noteFragment.setArguments(args);

            getParentFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, noteFragment)
                    .addToBackStack(null)
                    .commit();
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));

        fab.setOnClickListener(v -> {
            // No parent is given because the AlertDialog hosts this view.
            View dialogView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.dialog_new_folder, null);

            TextInputEditText input = dialogView.findViewById(R.id.dialog_folder_name);
            MaterialButton btnAdd = dialogView.findViewById(R.id.dialog_folder_add);
            MaterialButton btnCancel = dialogView.findViewById(R.id.dialog_folder_cancel);

            AlertDialog dialog = new AlertDialog.Builder(requireContext())
                    .setView(dialogView)
                    .create();

            btnAdd.setOnClickListener(view1 -> {
                // The name is trimmed, so "  Work " is stored as "Work". Input that is only spaces
                // adds nothing, yet the dialog still closes.
                String folderName = Objects.requireNonNull(input.getText()).toString().trim();

                if (!folderName.isEmpty()) {
                    Folder f = new Folder();
                    f.name = folderName;

                    AppDatabase db = AppDatabase.getInstance(requireContext());
                    db.folderDao().insert(f);

                    // The whole list is re-read after the insert rather than appending f, so the
                    // grid shows the rows exactly as the query returns them.
                    folders.clear();
                    folders.addAll(db.folderDao().getAllFolders());
                    adapter.notifyDataSetChanged();
                }
                // The dialog is dismissed whether or not a folder was added.
                dialog.dismiss();
            });

            btnCancel.setOnClickListener(view1 -> dialog.dismiss());

            dialog.show();
        });
        return view;
    }
}
