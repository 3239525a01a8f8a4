/*
 * Binds each Folder of a list its owner keeps to an item_folder row showing the name, and passes
 * taps to an OnFolderClickListener. The list is kept by reference, not copied, so getItemCount and
 * onBindViewHolder read the owner's current contents once it notifies the adapter.
 */
package com.obvitec.takesnoter.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.takesnoter.R;
import com.obvitec.takesnoter.models.Folder;

import java.util.List;

/**
 * Shows the list of folders it is given, which its owner refills in place. A tap hands the folder
 * to the listener.
 */
public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnFolderClickListener {
        void onFolderClick(Folder folder);
    }

    private final List<Folder> folders;
    private final OnFolderClickListener listener;

    public FolderAdapter(List<Folder> folders, OnFolderClickListener listener) {
        this.folders = folders;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A bare anonymous ViewHolder is enough, since the name TextView is looked up on itemView
        // at every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_folder, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Folder folder = folders.get(position);
        TextView name = holder.itemView.findViewById(R.id.folder_name);
        name.setText(folder.name);
        // Replaced on every bind so a recycled row hands out the folder it now shows, not an
        // earlier one.
        holder.itemView.setOnClickListener(v -> listener.onFolderClick(folder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
