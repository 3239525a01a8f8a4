/*
 * Drives MainActivity as a user would under Robolectric and checks both the views shown and the
 * rows stored. Each test seeds rows through the shared AppDatabase before running the activity
 * lifecycle, then reads results back through the DAOs. The helpers shown and row flush pending
 * fragment work and lay out lists so views can be read, and editor builds EditorActivity from the
 * intent MainActivity asked to start.
 */
package com.obvitec.takesnoter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvitec.takesnoter.fragments.FolderFragment;
import com.obvitec.takesnoter.fragments.NoteFragment;
import com.obvitec.takesnoter.models.Folder;
import com.obvitec.takesnoter.models.Note;
import com.obvitec.takesnoter.room.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Runs the jobs as a user does, from the launcher activity MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fetched first, so any later getInstance call made while the activity runs returns this same
     * object and sees the seeded rows.
     */
    private final AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    /**
     * Only built here; setup, which runs create, start and resume, is left to each test so rows
     * can go in first.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);

    @After
    public void forgetDatabase() throws Exception {
        // Each test has its own data folder, so the shared instance is dropped.
        db.close();
        // The field is private, so reflection is needed to null it; otherwise the next test would
        // be handed this closed database.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private int addFolder(String name) {
        Folder f = new Folder();
        f.name = name;
        db.folderDao().insert(f);
        // Insert returns nothing, so the new id is read back as the last listed row, relying on
        // the unordered query listing the newest folder last.
        List<Folder> all = db.folderDao().getAllFolders();
        return all.get(all.size() - 1).id;
    }

    private void addNote(int folderId, String title) {
        Note n = new Note();
        // Title and body get the same text, so either can be checked with one string.
        n.title = n.body = title;
        n.backgroundColor = "#FFF59D";
        n.fontFamily = "serif";
        n.fontSize = 20;
        n.folderId = folderId;
        db.noteDao().insert(n);
    }

    private Fragment shown() {
        // Fragment transactions commit through work posted to the main looper, so it is drained
        // before asking which fragment is shown.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private View row(int list, int row) {
        RecyclerView rv = main.get().findViewById(list);
        // With no real layout pass the list has no child rows, so it is measured and laid out by
        // hand; getChildAt gives null for a row not laid out.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(row);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private void click(int id) {
        main.get().findViewById(id).performClick();
    }

    /** Starts the app and opens the first folder of the grid. */
    private void openFirstFolder() {
        main.setup();
        row(R.id.fragFolder_recycler_view, 0).performClick();
        shown();
    }

    /** Starts the editor that the note list asked for. */
    private View editor() {
        // getNextStartedActivity removes the recorded start request, so each call consumes one
        // launch from the note list.
        return Robolectric.buildActivity(EditorActivity.class, shadowOf(main.get()).getNextStartedActivity())
                .setup().get().findViewById(R.id.main);
    }

    private boolean tap(View editor, int item) {
        ((MaterialToolbar) editor.findViewById(R.id.editor_toolbar)).getMenu().performIdentifierAction(item, 0);
        // The menu action runs directly, and the editor's finishing flag tells callers whether
        // that item closed it.
        return ((EditorActivity) editor.getContext()).isFinishing();
    }

    /** Fills in the new-folder dialog and presses the button; true if the dialog stays open. */
    private boolean newFolder(String name, int button) {
        click(R.id.fragFolder_add_folder);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(d, R.id.dialog_folder_name, name);
        d.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void startShowsStoredFoldersInTwoColumnGrid() {
        addFolder("Work");
        main.setup();
        assertTrue(shown() instanceof FolderFragment);
        View cell = row(R.id.fragFolder_recycler_view, 0);
        assertEquals("Work", text(cell, R.id.folder_name));
        // The cell's parent is the folder RecyclerView, so its GridLayoutManager span count checks
        // the two-column layout.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) cell.getParent()).getLayoutManager()).getSpanCount());
    }

    @Test
    public void addFolderStoresTrimmedNameAtOnceButNotBlankOrCancelled() {
        main.setup();
        // newFolder returns whether the dialog stayed open, so false here means a blank name with
        // Add and any name with Cancel both close it.
        assertFalse(newFolder("   ", R.id.dialog_folder_add));
        assertFalse(newFolder("Kept out", R.id.dialog_folder_cancel));
        assertTrue(db.folderDao().getAllFolders().isEmpty());
        assertFalse(newFolder("  Ideas ", R.id.dialog_folder_add));
        // The padding must be trimmed before storing, and the grid must show the new folder
        // without a restart.
        assertEquals("Ideas", db.folderDao().getAllFolders().get(0).name);
        assertEquals("Ideas", text(row(R.id.fragFolder_recycler_view, 0), R.id.folder_name));
    }

    @Test
    public void openFolderShowsItsOwnNotesAndBackReturnsToGrid() {
        int home = addFolder("Home");
        // Work is created between Home and Home's note, so Home is the first cell, and one listed
        // note proves the list filters by folder id.
        addNote(addFolder("Work"), "Report");
        addNote(home, "Groceries");
        openFirstFolder();
        assertEquals("Home", text(main.get().getWindow().getDecorView(), R.id.fragNote_folder_name));
        View note = row(R.id.fragNote_recycler_view, 0);
        assertEquals(1, ((RecyclerView) note.getParent()).getAdapter().getItemCount());
        assertEquals("Groceries", text(note, R.id.note_title));
        // Back must pop the note list off the stack, leaving the grid.
        main.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shown() instanceof FolderFragment);
    }

    @Test
    public void noteListWithoutFolderIdSaysInvalidFolderAndLeaves() {
        main.setup();
        NoteFragment noFolder = new NoteFragment();
        Bundle args = new Bundle();
        args.putString("folderName", "Lost");
        // The arguments carry a name but no folderId; the test expects the fragment to toast and
        // remove itself.
        noFolder.setArguments(args);
        main.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, noFolder).addToBackStack(null).commit();
        assertTrue(shown() instanceof FolderFragment);
        assertEquals("Invalid folder", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newNoteIsSavedInItsFolderAndListedOnReturn() {
        int folder = addFolder("Home");
        openFirstFolder();
        click(R.id.fragNote_add_note);
        View editor = editor();
        type(editor, R.id.edit_title, "Plan");
        type(editor, R.id.edit_body, "Paint the door");
        assertTrue(tap(editor, R.id.menu_save_note));
        // Pausing and resuming brings the note list back to the foreground, where the test expects
        // it to reload from the database.
        main.pause().resume();
        assertEquals("Paint the door", db.noteDao().getNotesForFolder(folder).get(0).body);
        assertEquals("Plan", text(row(R.id.fragNote_recycler_view, 0), R.id.note_title));
    }

    @Test
    public void editedNoteStaysOneRowAndKeepsItsStyle() {
        int folder = addFolder("Home");
        addNote(folder, "Old");
        openFirstFolder();
        row(R.id.fragNote_recycler_view, 0).performClick();
        View editor = editor();
        assertEquals("Old", text(editor, R.id.edit_title));
        assertEquals("Old", text(editor, R.id.edit_body));
        type(editor, R.id.edit_title, "New");
        tap(editor, R.id.menu_save_note);
        List<Note> notes = db.noteDao().getNotesForFolder(folder);
        // One row means saving an opened note updates it in place rather than inserting a copy;
        // the joined string checks the untouched fields together.
        assertEquals(1, notes.size());
        Note n = notes.get(0);
        assertEquals("New Old #FFF59D serif 20", n.title + " " + n.body + " " + n.backgroundColor + " "
                + n.fontFamily + " " + n.fontSize);
    }

    @Test
    public void deleteInEditorRemovesStoredNoteAndOnlyClosesNewOne() {
        int folder = addFolder("Home");
        addNote(folder, "Gone");
        openFirstFolder();
        row(R.id.fragNote_recycler_view, 0).performClick();
        // Deleting an opened note must finish the editor and remove its row.
        assertTrue(tap(editor(), R.id.menu_delete_note));
        assertTrue(db.noteDao().getNotesForFolder(folder).isEmpty());
        click(R.id.fragNote_add_note);
        // A brand-new note has no row, yet delete must still close its editor.
        assertTrue(tap(editor(), R.id.menu_delete_note));
    }

    @Test
    public void navigationButtonLeavesEditorWithoutSaving() {
        int folder = addFolder("Home");
        openFirstFolder();
        click(R.id.fragNote_add_note);
        View editor = editor();
        type(editor, R.id.edit_title, "Draft");
        ((MaterialToolbar) editor.findViewById(R.id.editor_toolbar)).getChildAt(0).performClick();
        assertTrue(((EditorActivity) editor.getContext()).isFinishing());
        assertTrue(db.noteDao().getNotesForFolder(folder).isEmpty());
    }

    @Test
    public void deleteFolderAsksFirstThenRemovesItWithItsNotes() {
        int folder = addFolder("Home");
        addNote(folder, "Groceries");
        openFirstFolder();
        click(R.id.fragNote_folder_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(shown() instanceof NoteFragment);
        assertEquals(1, db.folderDao().getAllFolders().size());
        assertEquals(1, db.noteDao().getNotesForFolder(folder).size());
        click(R.id.fragNote_folder_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(shown() instanceof FolderFragment);
        assertTrue(db.folderDao().getAllFolders().isEmpty());
        assertTrue(db.noteDao().getNotesForFolder(folder).isEmpty());
    }
}
