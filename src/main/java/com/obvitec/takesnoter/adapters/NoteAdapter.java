/*
 * Binds each Note of a list the owner keeps and mutates to an item_note row with its title and
 * body, and passes taps to an OnNoteClickListener. The list is stored by reference, so the row
 * count and contents follow the owner's changes once it notifies the adapter.
 */
package com.obvitec.takesnoter.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvitec.takesnoter.R;
import com.obvitec.takesnoter.models.Note;

import java.util.List;

/**
 * Shows the list of notes it is given, which its owner refills in place. A tap hands the note to
 * the listener.
 */
public class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnNoteClickListener {
        void onNoteClick(Note note);
    }

    private final List<Note> notes;
    private final OnNoteClickListener listener;

    public NoteAdapter(List<Note> notes, OnNoteClickListener listener) {
        this.notes = notes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous ViewHolder holds nothing extra; both TextViews are found again on every
        // bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_note, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Note note = notes.get(position);
        TextView title = holder.itemView.findViewById(R.id.note_title);
        TextView body = holder.itemView.findViewById(R.id.note_body);
        title.setText(note.title);
        body.setText(note.body);
        // Set on each bind so a recycled row reports the note it shows now.
        holder.itemView.setOnClickListener(v -> listener.onNoteClick(note));
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }
}
