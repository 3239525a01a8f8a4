/*
 * Inflates activity_main and, on a fresh start only, places a FolderFragment in
 * fragment_container.
 */
package com.obvitec.takesnoter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obvitec.takesnoter.fragments.FolderFragment;

/**
 * The launcher activity. It hosts the folder grid, which swaps in a folder's notes on the back
 * stack.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On a re-create the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            // The grid is added without addToBackStack, so it sits at the bottom and pressing back
            // on it leaves the activity.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new FolderFragment())
                    .commit();
        }
    }
}
