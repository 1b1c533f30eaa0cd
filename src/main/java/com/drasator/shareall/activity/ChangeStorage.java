/*
 * Activity that hosts a FolderFragment for picking a storage folder. It passes the launching
 * intent's "directory" extra to the fragment as its argument and applies the Roboto Light font to
 * the window. The set-path button is handled by a ChangeStoragePickListener, which is given this
 * activity.
 */
package com.drasator.shareall.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.drasator.shareall.R;

import app.filebrowser.list.FontManager;
import app.filebrowser.fragment.FolderFragment;
import app.ui.listeners.ChangeStoragePickListener;

public class ChangeStorage extends AppCompatActivity {
	
	public FontManager fontManager;
	/**
	 * Not assigned here; it is public, so code outside this file can set it.
	 */
	public String path;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_storage);
		FontManager fontManager = new FontManager(getApplicationContext(),
				"Roboto_Light.ttf");
		fontManager.applyFont(getWindow().getDecorView());
		this.fontManager = fontManager;
		Fragment folderFragment = new FolderFragment();
		Bundle args = new Bundle();
		// Holds null when the launching intent has no "directory" extra.
		args.putString("directory",
				getIntent().getStringExtra("directory"));
		folderFragment.setArguments(args);
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.add(R.id.fragment_container, folderFragment);
		ft.commit();
		findViewById(R.id.btn_setpath).setOnClickListener(new ChangeStoragePickListener(this));

	}

	public FontManager getFontManager() {
		return fontManager;
	}
}
