/*
 * Shows the file_explore_activity layout and adds no behaviour of its own beyond setting it as the
 * content view.
 */
package com.telnevia.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drasator.shareall.R;

public class FileExplorerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_explore_activity);
    }

}
